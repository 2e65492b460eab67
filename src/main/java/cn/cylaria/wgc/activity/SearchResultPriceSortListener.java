/*
 * Flips the price sort on confirm, but only while the product list page (index 2) is showing. It
 * then re-searches that page with the new order.
 */
package cn.cylaria.wgc.activity;

import cn.cylaria.app.R;
import cn.cylaria.shop.fragment.ProductListFragment;
import cn.cylaria.shop.widget.ActionCallback;

class SearchResultPriceSortListener implements ActionCallback
{
    final SearchResultActivity activity;

    SearchResultPriceSortListener(SearchResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        if (activity.pageLayout.getItem() == 2)
        {
            // A value of "4" switches to "3" with the ascending icon. Any other value, including
            // "3", switches to "4" with the descending icon.
            if (activity.sortOrder.equals("4"))
            {
                activity.sortOrder = "3";
                activity.pageLayout.setPriceBackground(R.drawable.price_icon_asc);
            }
            else
            {
                activity.sortOrder = "4";
                activity.pageLayout.setPriceBackground(R.drawable.price_icon_desc);
            }

            ((ProductListFragment) activity.fragments.get(2)).search(activity.keyword, activity.sortOrder,
                    activity.searchType);
        }
    }
}
