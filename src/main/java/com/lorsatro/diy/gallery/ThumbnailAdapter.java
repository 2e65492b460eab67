package com.lorsatro.diy.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorsatro.diy.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The image grid of one album. Each cell is checked when its image is in the selection.
 */
class ThumbnailAdapter extends BaseAdapter {
	private final GalleryActivity activity;
	private List<ImageItem> items = new ArrayList<ImageItem>();
	private View.OnClickListener previewListener;

	ThumbnailAdapter(GalleryActivity activity) {
		this.activity = activity;
	}

	/** Set on each cell's preview button. */
	void setPreviewListener(View.OnClickListener listener) {
		previewListener = listener;
	}

	/** Shows the album's own image list, not a copy. */
	void setItems(Album album) {
		items = album.getImages();
		notifyDataSetChanged();
	}

	List<ImageItem> getItems() {
		return items;
	}

	ImageItem getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryItemView view = (GalleryItemView) convertView;
		if (view == null) {
			view = new GalleryItemView(activity);
			view.setPreviewListener(previewListener);
		}
		ImageItem item = items.get(position);
		view.setChecked(activity.getSelectionManager().isSelected(item));
		ImageLoader.getInstance().displayImage(item.getThumbUri(), view.getImageView());
		return view;
	}
}
