/*
 * Restarts the keyword results on pull-to-refresh. pageOffset goes back to 0 before
 * loadGoods(true); while it stays 0, the load-more listener does nothing.
 */
package cn.cylaria.wgc.activity;

import com.c.a.a.a.e;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchKeywordRefreshListener implements PullToRefreshBase.OnRefreshListener<e>
{
    final SearchKewordResultActivity activity;

    SearchKeywordRefreshListener(SearchKewordResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<e> refreshView)
    {
        activity.pageOffset = 0;
        activity.loadGoods(true);
    }
}
