package cn.cylaria.dg.widget;

import android.support.v4.view.ViewPager;

/**
 * Page listener for a SlidablePageLayout: the title of the selected page turns dark blue.
 */
class SlidablePageListener implements ViewPager.OnPageChangeListener {
	final SlidablePageLayout layout;

	SlidablePageListener(SlidablePageLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		layout.setTitleColor(position);
	}
}
