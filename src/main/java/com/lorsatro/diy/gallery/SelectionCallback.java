/*
 * SelectionManager calls these after an item is added to or removed from the selection.
 */
package com.lorsatro.diy.gallery;

/**
 * Listener for SelectionManager.
 */
public interface SelectionCallback {

    void onItemSelected(ImageItem image);

    void onItemDeselected(ImageItem image);

}
