/*
 * Feeds a horizontal strip with one center-cropped thumbnail per selected photo. addItem and
 * removeItem change the list and refresh the strip at once.
 */
package com.lorsatro.diy.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.lorsatro.diy.common.util.ScreenUtils;
import com.lorsatro.diy.components.adapter.BaseListAdapter;
import com.lorsatro.diy.image.ImageLoader;
import com.lorsatro.diy.ui.hlistview.HListLayoutParams;

/**
 * The strip of selected photos in multi mode, in the order they were selected. Items are matched
 * by path, as SelectionManager matches them.
 */
class SelectedPhotoAdapter extends BaseListAdapter<ImageItem> {

	SelectedPhotoAdapter(GalleryActivity activity) {
		super(activity);
	}

	/**
	 * There is no duplicate check, so adding a path twice shows it twice.
	 */
	void addItem(ImageItem item) {
		add(item);
		notifyDataSetChanged();
	}

	void removeItem(ImageItem item) {
		for (int i = 0; i < items.size(); i++) {
			// Only the first item with the same path is removed, and nothing happens when none
			// matches.
			if (items.get(i).getPath().equals(item.getPath())) {
				items.remove(i);
				notifyDataSetChanged();
				return;
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(context);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Each cell is 60dp wide and as tall as the strip, and reused cells keep these params.
			view.setLayoutParams(new HListLayoutParams(ScreenUtils.dpToPx(60),
					AbsListView.LayoutParams.MATCH_PARENT));
		}
		ImageLoader.getInstance().displayImage(items.get(position).getThumbUri(), view);
		return view;
	}
}
