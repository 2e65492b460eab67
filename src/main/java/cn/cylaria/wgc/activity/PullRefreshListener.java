package cn.cylaria.wgc.activity;

import android.widget.ScrollView;

/**
 * Handles a pull from the top.
 */
class PullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ScrollView> {

    
    final TidalBenefitsActivity activity;
    
    PullRefreshListener(final TidalBenefitsActivity act) {
        activity = act;
    }

    
    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        activity.refreshEnabled = true;
        // The scroll position is read before refreshView.onRefreshComplete() is called, so the check sees the
        // position at the time of the pull.
        int scrollValue = activity.refreshView.getRefreshableView().getScrollY();
        activity.refreshView.onRefreshComplete();
        // Only a pull at the very top reloads from the first page. Elsewhere nothing is requested.
        if (scrollValue == 0) { // ScrollView滚动到顶部
            activity.refreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
            activity.hasMore = true;
            activity.offset = 0;
            if (!activity.loading) {
                activity.loadData();
                activity.loading = true;
            }
        }
    }

}
