/*
 * Loads the next page when the last item of the benefits list becomes visible, and disables pull
 * refresh while doing so.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class RefreshCompleteListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

    
    final TidalBenefitsActivity activity;
    
    RefreshCompleteListener(final TidalBenefitsActivity act) {
        activity = act;
    }

    
    @Override
    public void onLastItemVisible() {
        activity.refreshEnabled = false; // 禁止刷新
        // loading is set before loadData, so repeated last-item callbacks during a fetch start no
        // second request. A false hasMore stops paging.
        if (activity.hasMore && !activity.loading) {
            activity.loading = true;
            activity.loadMoreLayout.setVisibility(View.VISIBLE);
            activity.loadData();
        }
    }
}
