/*
 * Callbacks the activity calls on the page in the album container.
 */
package com.lorsatro.diy.gallery;

public interface GalleryPageCallback {

	void refreshGrid();

	boolean handleBackPress();

	void onDataReady();

}
