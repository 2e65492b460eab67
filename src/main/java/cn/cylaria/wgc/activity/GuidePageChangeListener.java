/*
 * Stretches the first indicator child as the guide pager scrolls; the other two callbacks do
 * nothing.
 */
package cn.cylaria.wgc.activity;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // Width is itemWidth times position plus offset: itemWidth 100 on page 1, scrolled 0.5,
        // gives 150.
        activity.setViewWidth(activity.indicatorLayout.getChildAt(0), (int) (activity.itemWidth * (arg0 + arg1)));
    }

    @Override
    public void onPageSelected(int arg0) {
    }
}
