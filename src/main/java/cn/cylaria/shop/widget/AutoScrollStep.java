package cn.cylaria.shop.widget;

/**
 * One auto-scroll step of an AutoScrollViewPager.
 */
class AutoScrollStep implements Runnable {
	final AutoScrollViewPager viewPager;

	AutoScrollStep(AutoScrollViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public void run() {
		viewPager.scrollOnce();
	}
}
