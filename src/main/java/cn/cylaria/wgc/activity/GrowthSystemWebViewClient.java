/*
 * Keeps all link navigation inside the growth system web view and holds back network images while
 * a page loads, releasing them when it finishes.
 */
package cn.cylaria.wgc.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** webviewclient */
class GrowthSystemWebViewClient extends WebViewClient {
    /** 成长体系 */
    final GrowthSystemActivity activity;

    GrowthSystemWebViewClient(GrowthSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the link in this same view and returns true, so the system never hands it to a
        // browser.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 页面加载完成后,恢复加载网络图片
        activity.webView.getSettings().setBlockNetworkImage(false);
    }

    /**
     * Paired with onPageFinished: images are blocked here and unblocked there, so page text shows
     * first and pictures follow.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // 加载页面时,暂停加载网络图片
        activity.webView.getSettings().setBlockNetworkImage(true);
    }
}
