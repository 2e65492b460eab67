/*
 * Shows a list of image URLs as ViewPager pages, loading each into an ImageView through Universal
 * Image Loader. Pages removed in destroyItem go onto a stack of spare views that instantiateItem
 * reuses before creating new ones. An optional tags list, matched to pages by position, is
 * attached to each view. notifyDataSetChanged arms a countdown that getItemPosition consumes so
 * the pages on screen are rebuilt from the current URLs.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
	protected List<String> urls;
	protected ImageLoader imageLoader;
	protected LinkedList<View> recycledViews;
	protected Context context;
	protected List<String> tags;
	private int skipNotifyCount;

	/**
	 * The array is copied into a new list, so later changes to the array are not seen.
	 */
	public ImagePagerAdapter(Context context, String[] urls) {
		this.imageLoader = ImageLoader.getInstance();
		this.skipNotifyCount = 0;
		this.urls = new ArrayList<String>();
		for (String s : urls) {
			this.urls.add(s);
		}
		this.context = context;
		this.recycledViews = new LinkedList<View>();
	}

	/**
	 * The caller's list is kept as is, so changes to it show up only after notifyDataSetChanged is
	 * called.
	 */
	public ImagePagerAdapter(Context context, List<String> urls) {
		this.imageLoader = ImageLoader.getInstance();
		this.skipNotifyCount = 0;
		this.urls = urls;
		this.context = context;
		this.recycledViews = new LinkedList<View>();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ImageView view = (ImageView) object;
		container.removeView(view);
		// Pushing to the head and polling from the head makes reuse last-in, first-out.
		recycledViews.push(view);
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	// After a data change, every current page is reported as gone so it gets rebuilt
	@Override
	public int getItemPosition(Object object) {
		if (skipNotifyCount > 0) {
			skipNotifyCount--;
			return POSITION_NONE;
		} else {
			int position = super.getItemPosition(object);
			return position;
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Only ImageViews are ever pushed in destroyItem, so the cast below holds; a null poll
		// means no spare view exists.
		View convertView = recycledViews.poll();
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			imageView = (ImageView) convertView;
		}
		// Positions past the end of tags, or any position when tags is null, get an empty tag so a
		// reused view never keeps an old one.
		if (tags != null && tags.size() > position) {
			imageView.setTag(tags.get(position));
		} else {
			imageView.setTag("");
		}
		// Null or empty URLs clear the page's image.
		if (!TextUtils.isEmpty(urls.get(position))) {
			imageLoader.displayImage(urls.get(position), imageView);
		} else {
			imageLoader.displayImage(null, imageView);
		}
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void notifyDataSetChanged() {
		// The countdown is set before the super call because that call queries getItemPosition for
		// each page; with 5 URLs the next 5 queries return POSITION_NONE and later ones fall back
		// to the default answer.
		skipNotifyCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {
	}
}
