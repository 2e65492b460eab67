package com.lorsatro.diy.gallery;

import android.support.v4.view.ViewPager;

/**
 * Follows the pager: the page shown becomes the preview's current image, and the title and check
 * box are updated for it.
 */
class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
	final PreviewFragment fragment;

	PreviewPageChangeListener(PreviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		fragment.index = position;
		fragment.updateTitleAndCheck();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
