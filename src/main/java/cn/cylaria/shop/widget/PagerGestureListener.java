package cn.cylaria.shop.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Claims scrolls that are at least as vertical as they are horizontal, so CustomViewPager
 * leaves those to its children and only takes horizontal drags.
 */
class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {
	final CustomViewPager viewPager;

	PagerGestureListener(CustomViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return Math.abs(distanceY) >= Math.abs(distanceX);
	}
}
