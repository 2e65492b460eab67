/*
 * Page client for the activity's WebView. It hides loading and shows the view when a page
 * finishes, keeps http(s) links inside the view, and hands other schemes to an installed app. On a
 * load error it hides the view and posts a what-1 message to pageHandler.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {

	final WebviewActivity activity;

	WebViewPageClient(WebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.hideLoading();
		// pageLoaded is set to true only here, on a finish callback.
		activity.pageLoaded = true;
		activity.webView.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The prefix matches both http and https. The method always returns true, so the WebView
		// never loads a URL by itself, and http links are loaded here.
		if (url.startsWith("http")) {
			activity.webView.loadUrl(url);
		} else {
			// 非 http 链接交给能处理它的应用打开
			Uri uri = Uri.parse(url);
			Intent intent = new Intent();
			intent.setData(uri);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setComponent(null);
			PackageManager packageManager = activity.getPackageManager();
			// The intent starts only if some activity resolves it, so an unknown scheme is ignored
			// instead of throwing ActivityNotFoundException.
			if (null != packageManager.resolveActivity(intent, 0)) {
				activity.startActivity(intent);
			}
		}
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The view is hidden and cleared so the failed page is not shown; the what-1 message lets
		// pageHandler react on its thread.
		activity.webView.setVisibility(View.INVISIBLE);
		view.stopLoading();
		view.clearView();
		activity.hideLoading();
		Message msg = activity.pageHandler.obtainMessage();
		msg.what = 1;
		activity.pageHandler.sendMessage(msg);
	}
}
