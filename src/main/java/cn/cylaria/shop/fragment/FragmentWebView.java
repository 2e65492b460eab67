/*
 * Hosts a WebView showing the score page, whose URL is built from AppConfig.BASE_URL, fixed query
 * values and the stored access token. onActivityCreated finds the views and then configures the
 * WebView, so bindViews has to run first. The page is reloaded on every onResume and when request
 * code 1010 returns. WebPageClient, ScoreLinkClickListener and WebMessageHandler are each built
 * with this fragment.
 */
package cn.cylaria.shop.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import cn.cylaria.app.AppConfig;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;

public class FragmentWebView extends BaseFragment {

	WebView webView;
	View placeholderView;
	Button closeButton;
	String url;

	private void bindViews() {
		webView = (WebView) getView().findViewById(R.id.webview);
		placeholderView = getView().findViewById(R.id.view_placeholder);
		closeButton = (Button) getView().findViewById(R.id.button_close);
	}

	/**
	 * Turns on JavaScript, file access, built-in zoom and the FAR default zoom; needs webView and
	 * closeButton already bound.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.setWebViewClient(new WebPageClient(this));
		closeButton.setOnClickListener(new ScoreLinkClickListener(this));
	}

	protected Handler handler = new WebMessageHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_loading_url, container,false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindViews();
		setupWebView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1010 reloads the page whatever the result code, so a token stored in the
		// meantime is used.
		if (requestCode == 1010) {
			url = AppConfig.BASE_URL + "m=score&a=index&"
					+ "source=wgc_android&"
					+ "accesToken=" + AppPreferences.getInstanceFromApp().getAccessToken();
			webView.loadUrl(url);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilt on every onResume(), so a token stored since the last load is picked up. The parameter
		// name "accesToken" is sent exactly as spelled.
		url = AppConfig.BASE_URL + "m=score&a=index&"
				+ "source=wgc_android&"
				+ "accesToken=" + AppPreferences.getInstanceFromApp().getAccessToken();
		webView.loadUrl(url);
		
	}
}
