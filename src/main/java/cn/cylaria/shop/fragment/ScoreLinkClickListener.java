/*
 * Hides the web view and close button, shows the loading view, then rebuilds the host's url from
 * AppConfig.BASE_URL, score query parameters and the stored access token, and loads it.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.app.AppConfig;
import cn.cylaria.app.AppPreferences;

class ScoreLinkClickListener implements View.OnClickListener {

	final FragmentWebView host;
	
	ScoreLinkClickListener(FragmentWebView outer) {
		host = outer;
	}

	@Override
	public void onClick(View v) {
		host.webView.setVisibility(View.INVISIBLE);
		host.showLoading();
		host.closeButton.setVisibility(View.GONE);
		host.url = AppConfig.BASE_URL + "m=score&a=index&source=wgc_android&"
				+ "accesToken="
				+ AppPreferences.getInstanceFromApp().getAccessToken();
		host.webView.loadUrl(host.url);
	}
}
