/*
 * Drives the WebView of a GoodsDetailWebActivity and writes straight into that activity's
 * progressBar, errorView, webView and title. Network images are blocked while a page loads and
 * unblocked when it finishes. A load error hides the web view and shows the error view. URLs that
 * do not start with "http" are recorded, tracked and handed to AppUtils.openLink instead of being
 * loaded.
 */
package cn.cylaria.wgc.activity;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cylaria.app.WgcApp;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.UrlTracker;

class GoodsDetailWebViewClient extends WebViewClient {
	final GoodsDetailWebActivity activity;

	GoodsDetailWebViewClient(GoodsDetailWebActivity activity, WebSettings settings) {
		this.activity = activity;
		this.settings = settings;
	}

	/**
	 * This is the same WebSettings the activity's WebView uses, so the image blocking set here
	 * affects that view directly.
	 */
	private final WebSettings settings;

	@Override
	public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		// Form data is always resent without asking the user.
		resend.sendToTarget();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		settings.setBlockNetworkImage(false);
		super.onPageFinished(view, url);
		// The stored title is restored only when there is no back history, which in practice means
		// the first page. Later pages keep whatever title is showing.
		if (!activity.webView.canGoBack() && activity.title != null) {
			activity.updateTitle(activity.title);
		}
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		settings.setBlockNetworkImage(true);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.progressBar.setVisibility(View.GONE);
		activity.webView.setVisibility(View.INVISIBLE);
		// 无网络连接
		activity.errorView.setVisibility(View.VISIBLE);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every URL is recorded before it is routed, whichever branch handles it.
		WgcApp.getInstance().recordUrl(url);
		boolean resent = true;
		if (url.startsWith("http")) {
			 // For this one fixed URL, finding the named package installed returns true, so the
			 // WebView does not load the page. If the lookup throws, pi stays null and the URL
			 // falls through to default handling.
			 if (url.equals("http://m.taobao.com/channel/act/sale/tbdl1.html")) {
				PackageInfo pi  = null;
            	   try {
            	        pi  =  activity.getPackageManager().getPackageInfo("com.taobao.taobao", 0);
            	    } catch (Exception e) {
            	        e.printStackTrace();
            	    }
            	   if (pi!=null)
            	   return true;
               }
			resent = super.shouldOverrideUrlLoading(view, url); // do not handle
																// it
		} else {
			// jump to native application
			UrlTracker.handleUrl(activity, url); // track this url
			AppUtils.openLink(activity, Uri.parse(url));
		}
		return resent;
	}
}
