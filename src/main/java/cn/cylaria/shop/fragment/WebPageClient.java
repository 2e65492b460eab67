/*
 * Drives the loading state of a FragmentWebView: a finished page hides the loading view and shows
 * the web view, an error hides both and sends what 1 to the host's handler, and links are routed
 * by scheme.
 */
package cn.cylaria.shop.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cylaria.dg.util.AppUtils;

class WebPageClient extends WebViewClient {

	final FragmentWebView host;

	WebPageClient(FragmentWebView outer) {
		host = outer;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		host.hideLoading();
		host.webView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		host.webView.setVisibility(View.INVISIBLE);
		// The page is stopped and cleared before the message is sent, and the handler then shows
		// the close button.
		view.stopLoading();
		view.clearView();
		host.hideLoading();
		Message message = host.handler.obtainMessage();
		message.what = 1;
		host.handler.sendMessage(message);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Any URL starting with http, https included, loads in the same web view with the loading
		// view shown; other schemes go to AppUtils.openLink.
		if (url.startsWith("http")) {
			host.showLoading();
			host.webView.loadUrl(url);
		} else {
			AppUtils.openLink(host.getActivity(), Uri.parse(url));
		}
		// Returning true keeps the WebView from loading the URL itself, since both branches
		// already handled it.
		return true;
	}
}
