/*
 * Retry click on the goods detail error view: reloads the page from activity.url and hides the
 * error view.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

/** 错误重试 */
class GoodsDetailRetryClickListener implements View.OnClickListener {
    
    /** 商品详情 */
    final GoodsDetailWebActivity activity;

    GoodsDetailRetryClickListener(GoodsDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 重连
        activity.webView.setVisibility(View.INVISIBLE);
        // Loads activity.url, the starting address, rather than reloading whatever page failed.
        activity.webView.loadUrl(activity.url);
        activity.errorView.setVisibility(View.GONE);
    }
}
