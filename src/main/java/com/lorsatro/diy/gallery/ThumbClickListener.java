/*
 * Opens the preview from a thumbnail's preview control.
 */
package com.lorsatro.diy.gallery;

import android.view.View;
import android.view.ViewGroup;

class ThumbClickListener implements View.OnClickListener {

	final AlbumFragment fragment;
	ThumbClickListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The click comes from a child of the grid cell, so its parent is the cell whose position
		// getPositionForView finds. The whole album list goes to the preview with that start
		// index.
		ViewGroup itemView = (ViewGroup) v.getParent();
		int position = fragment.gridView.getPositionForView(itemView);
		fragment.activity.showPreview(fragment.thumbAdapter.getItems(), position);
	}

}
