/*
 * Handles taps on grid cells. In mode 0x0002 it toggles the image's selection and the cell's
 * check; otherwise it returns the tapped image and closes the picker.
 */
package com.lorsatro.diy.gallery;

import android.view.View;
import android.widget.AdapterView;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final AlbumFragment fragment;
	ImageItemClickListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.selection.isMultiMode()) {
			GalleryItemView galleryItemView = (GalleryItemView) view;
			// The cell's checked state decides the direction. The check is set only when select
			// succeeds, and select fails at the maximum count or for unsupported files.
			if (galleryItemView.isChecked()) {
				ImageItem item = fragment.thumbAdapter.getItemAt(position);
				fragment.selection.deselect(item);
				galleryItemView.setChecked(false);
			} else {
				ImageItem item = fragment.thumbAdapter.getItemAt(position);
				boolean select = fragment.selection.select(item);
				if (select) {
					galleryItemView.setChecked(true);
				}
			}
		} else {
			ImageItem item = fragment.thumbAdapter.getItemAt(position);
			fragment.activity.finishWithResult(item.getPath());
		}
	}

}
