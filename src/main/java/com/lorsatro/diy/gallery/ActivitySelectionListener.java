/*
 * Mirrors selection changes from SelectionManager into the activity's strip of selected
 * thumbnails, and recolors the done button after each add or removal.
 */
package com.lorsatro.diy.gallery;

class ActivitySelectionListener implements SelectionCallback {

	final GalleryActivity activity;

	ActivitySelectionListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(ImageItem image) {
		activity.thumbAdapter.addItem(image);
		activity.updateDoneButton();
	}

	@Override
	public void onItemDeselected(ImageItem image) {
		activity.thumbAdapter.removeItem(image);
		activity.updateDoneButton();
	}
}
