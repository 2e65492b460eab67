/*
 * Opens a clicked album, but only in list state 2: it moves to state 3, hides the list, shows the
 * grid and loads that album's images into the grid adapter.
 */
package com.lorsatro.diy.gallery;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final AlbumFragment fragment;

	AlbumItemClickListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.viewState == 2) {
			fragment.viewState = 3;
			fragment.listView.setVisibility(View.GONE);
			fragment.gridView.setVisibility(View.VISIBLE);
			fragment.thumbAdapter.setItems(fragment.albums.get(position));
		}
	}
}
