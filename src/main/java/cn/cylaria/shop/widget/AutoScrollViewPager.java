package cn.cylaria.shop.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that, while auto scroll is on, moves to the next page every interval.
 */
public class AutoScrollViewPager extends ViewPager {
	private long interval = 1500L;
	private boolean autoScrolling;
	private final Runnable scrollStep = new AutoScrollStep(this);

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		stopAutoScroll();
		autoScrolling = true;
		postDelayed(scrollStep, interval);
	}

	public void stopAutoScroll() {
		autoScrolling = false;
		removeCallbacks(scrollStep);
	}

	/** Shows the next page and schedules the following step. */
	void scrollOnce() {
		if (!autoScrolling || getAdapter() == null || getAdapter().getCount() < 2) {
			return;
		}
		int next = getCurrentItem() + 1;
		setCurrentItem(next < getAdapter().getCount() ? next : 0, true);
		postDelayed(scrollStep, interval);
	}
}
