/*
 * Hides the growth system screen's progress indicator once the WebView reports full progress.
 */
package cn.cylaria.wgc.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** webview视图控制 */
class GrowthSystemChromeClient extends WebChromeClient {
    /** 成长体系 */
    final GrowthSystemActivity activity;

    GrowthSystemChromeClient(GrowthSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // Only the final 100 hides it; earlier values go to the base class alone.
        if (progress == 100) {
            activity.hideProgress();
        }
    }
}
