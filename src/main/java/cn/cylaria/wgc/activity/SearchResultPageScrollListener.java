/*
 * Recolours the tab titles while the pager scrolls, using the index of the page at the left edge.
 * Selection changes and scroll-state changes are ignored.
 */
package cn.cylaria.wgc.activity;

import android.support.v4.view.ViewPager;

class SearchResultPageScrollListener implements ViewPager.OnPageChangeListener
{
    final SearchResultActivity activity;

    SearchResultPageScrollListener(SearchResultActivity activity)
    {
        this.activity = activity;
    }

    public void onPageSelected(int arg0)
    {
    }

    public void onPageScrollStateChanged(int arg0)
    {
    }

    public void onPageScrolled(int pos, float posOffset, int posOffsetPixel)
    {
        activity.pageLayout.setTitleColor(pos);
    }
}
