/*
 * Shows the page named by the taobao_url extra in a WebView, titled by the taobao_name extra. When
 * no network is available, the WebView is hidden and emptyView is shown instead. Page events go to
 * WebViewPageClient and WebChromeProgressClient, and the retry button goes to
 * WebviewReloadListener.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.NetworkUtils;

public class WebviewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		initBaseViews();
		initWebView();
		// loadPage depends on webView and emptyView, which initWebView must find first.
		loadPage();
		setTitleText(getIntent().getStringExtra("taobao_name"));
	}

	WebView webView;
	String taobaoUrl;
	Button retryButton;
	View emptyView;
	/**
	 * Loading is attempted only while this is false.
	 */
	boolean pageLoaded = false;
	/**
	 * The handler receives this activity when the instance is constructed.
	 */
	protected Handler pageHandler = new WebviewHandler(this);
	
	private void loadPage() {
		// The URL is re-read from the intent on each attempt.
		if (!pageLoaded) {
			taobaoUrl = getIntent().getStringExtra("taobao_url");
			if (NetworkUtils.isNetworkAvailable(this) && webView != null) {
				webView.loadUrl(taobaoUrl);
			} else {
				webView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				showNetworkError();
			}
		}
	}
	
	private void initWebView() {
		webView = (WebView) findViewById(R.id.wv_taobao_ads);
		emptyView = findViewById(R.id.taobao_ads_blank);
		retryButton = (Button) findViewById(R.id.taobao_refresh_button);
		webView.setWillNotCacheDrawing(true);
		WebSettings wSettings = webView.getSettings();
		// File access is turned off and JavaScript is turned on for the loaded page.
		wSettings.setAllowFileAccess(false);
		wSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewPageClient(this));
		retryButton.setOnClickListener(new WebviewReloadListener(this));
		webView.setWebChromeClient(new WebChromeProgressClient(this));
	}
}
