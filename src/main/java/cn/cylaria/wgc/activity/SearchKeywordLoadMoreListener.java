package cn.cylaria.wgc.activity;

import android.view.View;

import com.c.a.a.a.q;

class SearchKeywordLoadMoreListener implements q
{
    final SearchKewordResultActivity activity;

    SearchKeywordLoadMoreListener(SearchKewordResultActivity activity)
    {
        this.activity = activity;
    }

    // Shows the footer and loads the next page when more goods are available.
    @Override
    public void a()
    {
        // No paging at offset 0, which a refresh resets to, and none while a load is in flight.
        if (activity.pageOffset != 0 && !activity.loading)
        {
            if (activity.hasMore)
            {
                activity.goodsGrid.getRefreshableView().setFooterViewVisible(View.VISIBLE);
                activity.loadGoods(false);
            }
        }
    }
}
