/*
 * Chrome client that hides the activity's loading indicator once a page reports full progress.
 */
package cn.cylaria.wgc.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeProgressClient extends WebChromeClient {

	final WebviewActivity activity;

	WebChromeProgressClient(WebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Only exactly 100 hides it; values in between leave it showing.
		if (newProgress == 100) {
			activity.hideLoading();
		}
	}
}
