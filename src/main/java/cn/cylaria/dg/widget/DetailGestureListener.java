package cn.cylaria.dg.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Claims scrolls that are at least as vertical as they are horizontal, so CustomDetailViewPager
 * leaves those to its children and only takes horizontal drags.
 */
class DetailGestureListener extends GestureDetector.SimpleOnGestureListener {
	final CustomDetailViewPager viewPager;

	DetailGestureListener(CustomDetailViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return Math.abs(distanceY) >= Math.abs(distanceX);
	}
}
