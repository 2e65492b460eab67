package com.lorsatro.diy.gallery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorsatro.diy.image.ImageLoader;
import com.lorsatro.diy.util.DisplayUtil;

/**
 * One full image per page. Pages removed from the pager go to the fragment's pageViews and are
 * reused for the next pages shown.
 */
class PreviewPagerAdapter extends PagerAdapter {
	final PreviewFragment fragment;

	PreviewPagerAdapter(PreviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.images == null ? 0 : fragment.images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = (ImageView) fragment.pageViews.poll();
		if (page == null) {
			page = new ImageView(fragment.activity);
			page.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		container.addView(page);
		// Decoded no larger than the screen's longer side.
		ImageLoader.getInstance().displayImage(fragment.images.get(position).getPath(), page,
				Math.max(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		fragment.pageViews.offer((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
