/*
 * Loads the activity's url into its web view; like any WebView call, it must run on the UI thread.
 */
package cn.cylaria.wgc.activity;

/** 加载成长体系页面 */
class GrowthSystemLoadRunnable implements Runnable {

    /** 成长体系 */
    final GrowthSystemActivity activity;

    GrowthSystemLoadRunnable(GrowthSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webView.loadUrl(activity.url);
    }
}
