/*
 * Handles messages that WebPageClient sends on a load error: what 1 hides the loading view and web
 * view and shows the close button; other codes are ignored.
 */
package cn.cylaria.shop.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WebMessageHandler extends Handler {
	
	final FragmentWebView host;
	
	WebMessageHandler(FragmentWebView outer) {
		host = outer;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			host.hideLoading();
			host.closeButton.setVisibility(View.VISIBLE);
			host.webView.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
}
