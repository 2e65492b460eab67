package cn.cylaria.dg.widget;

import android.support.v4.view.ViewPager;

/**
 * Page listener for a TypePageLayout: the title of the selected page turns dark blue.
 */
class TypePageListener implements ViewPager.OnPageChangeListener {
	final TypePageLayout layout;

	TypePageListener(TypePageLayout layout) {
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
