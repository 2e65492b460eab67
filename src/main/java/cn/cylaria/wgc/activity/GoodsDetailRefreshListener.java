/*
 * Pull-to-refresh on the goods detail web view reloads the page and ends the refresh gesture.
 */
package cn.cylaria.wgc.activity;

import android.webkit.WebView;

/** 下拉刷新 */
class GoodsDetailRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<WebView> {
    
    /** 商品详情 */
    final GoodsDetailWebActivity activity;

    GoodsDetailRefreshListener(GoodsDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<WebView> refreshView) {
        activity.webView.reload();
        // Completes right after reload is requested, so the refresh indicator ends before the page
        // finishes loading.
        activity.refreshWebView.onRefreshComplete();
    }

}
