/*
 * On tap, calls b() on the refreshable view of the keyword result activity's goods grid.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class SearchKeywordRefreshClickListener implements android.view.View.OnClickListener
{
    final SearchKewordResultActivity activity;

    SearchKeywordRefreshClickListener(SearchKewordResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.goodsGrid.getRefreshableView().b();
    }
}
