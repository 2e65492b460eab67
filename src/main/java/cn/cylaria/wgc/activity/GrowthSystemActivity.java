/*
 * Shows the growth-system web page in a JavaScript-enabled WebView, with the title set and a
 * progress dialog shown from onCreate.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import cn.cylaria.app.AppConfig;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;

public class GrowthSystemActivity extends BaseActivity{

	WebView webView;
	String url = AppConfig.BASE_URL + "g=mobile&m=grow&a=index&source=wgc_android";
	static Handler handler = new Handler();
	
	private void initWebView(){
		webView = (WebView)findViewById(R.id.web_view);
		webView.setWillNotCacheDrawing(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// Queued on the shared static handler rather than run inline; initWebClients attaches the
		// view and chrome clients afterwards, still within onCreate.
		handler.post(new GrowthSystemLoadRunnable(this));
	}
	
	private void initWebClients(){
		webView.setWebViewClient(new GrowthSystemWebViewClient(this));
		webView.setWebChromeClient(new GrowthSystemChromeClient(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_growth_system);
		initWebView();
		
		setTitleText(getString(R.string.growth_system));
		initWebClients();
		showProgressDialog();
	}
}
