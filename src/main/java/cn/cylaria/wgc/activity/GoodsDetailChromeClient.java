/*
 * Drives the goods detail page's progress bar and error view from WebView callbacks, writing
 * straight into fields of the owning GoodsDetailWebActivity. Progress updates move the bar and, at
 * full progress, post a task to the activity handler. A title containing "error" swaps the web
 * view for the error view, and titles reach the title bar only once the view has back history.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Locale;

/** 主视图浏览控制 */
class GoodsDetailChromeClient extends WebChromeClient {
    
    /** 商品详情 */
    final GoodsDetailWebActivity activity;

    GoodsDetailChromeClient(GoodsDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        activity.progressBar.setProgress(progress);
        activity.progressBar.postInvalidate();
        // Only exactly 100 posts the task; every earlier value just redraws the bar.
        if (progress == 100) {
            activity.handler.post(new GoodsDetailEmptyTask(this));
        }
        super.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        //页面标题栏
        if (title != null && title.toLowerCase(Locale.CHINA).contains("error")) {
            activity.progressBar.setVisibility(View.GONE);
            activity.webView.setVisibility(View.INVISIBLE);
            activity.errorView.setVisibility(View.VISIBLE);
        }
        //获取网页标题时,如果webview可以返回则显示标题
        if(activity.webView.canGoBack()) {
            activity.setTitleText(title);
        }
        super.onReceivedTitle(view, title);
    }
    
}
