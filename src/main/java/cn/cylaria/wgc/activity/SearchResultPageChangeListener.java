/*
 * Re-runs the current search each time a results tab is selected, after recolouring the tab
 * titles. Each of the three pages has its own fragment type at a fixed index in
 * activity.fragments, and the cast fails if that order changes.
 */
package cn.cylaria.wgc.activity;

import android.support.v4.view.ViewPager;

import cn.cylaria.shop.fragment.CategoryListFragment;
import cn.cylaria.shop.fragment.ProductListFragment;
import cn.cylaria.shop.fragment.SearchResultFragment;

class SearchResultPageChangeListener implements ViewPager.OnPageChangeListener
{
    final SearchResultActivity activity;

    SearchResultPageChangeListener(SearchResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {

    }

    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPixel)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        activity.pageLayout.setTitleColor(position);
        // Fragments 0 and 1 search by keyword and type only. Page 2 also takes sortOrder, which
        // SearchResultPriceSortListener toggles. Any other position only recolours the titles.
        if (position == 0)
        {
            ((SearchResultFragment) activity.fragments.get(0)).search(activity.keyword, activity.searchType);
        }
        else if (position == 1)
        {
            ((CategoryListFragment) activity.fragments.get(1)).search(activity.keyword, activity.searchType);
        }
        else if (position == 2)
        {
            ((ProductListFragment) activity.fragments.get(2)).search(activity.keyword, activity.sortOrder,
                    activity.searchType);
        }
    }
}
