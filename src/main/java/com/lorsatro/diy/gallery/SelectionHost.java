package com.lorsatro.diy.gallery;

/**
 * Convenience interface for retrieving a SelectionManager. Fragments or activities should implement
 * this interface to expose its selection manager instance.
 */
public interface SelectionHost {

    /**
     * AlbumFragment and the activity share one manager through this.
     */
    SelectionManager getSelectionManager();

}
