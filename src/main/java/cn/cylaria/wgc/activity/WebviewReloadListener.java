/*
 * Retry handler that reloads taobaoUrl, shows the WebView again and hides the empty view.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class WebviewReloadListener implements View.OnClickListener {

	final WebviewActivity activity;

	WebviewReloadListener(WebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.loadUrl(activity.taobaoUrl);
		activity.webView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
	}

}
