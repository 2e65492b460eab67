/*
 * Shows the web page from the "webview_url" extra, titled with "webview_title", and turns special
 * URL schemes into app actions. handleUrl makes the decision: order success finishes with
 * RESULT_OK, order failure just finishes, and "sys-mailto" and "sys-http" links go to the mail and
 * external-link helpers. extractHttpUrl strips the "app-" prefix from "app-http" URLs.
 */
package com.lorsatro.diy;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorsatro.diy.util.MiscUtil;

import cn.cylaria.app.BaseActivity;

public class PageWebView extends BaseActivity {
	
	private String url;
	private String pageTitle;
	
	WebView webView;
	WebSettings settings;
	
	/**
	 * Returns true only when a sys- link was handed off; the two order URLs finish the activity
	 * but still return false.
	 */
	final boolean handleUrl(String url){
    	boolean isNeedOverride = false;
    	if(url.contains("app://wgc_order_success")){
			setResult(RESULT_OK);
    		finish();
    	}else if(url.contains("app://wgc_order_failure")){
    		finish();
    	}else if(url.startsWith("sys-mailto")){
			// For "sys-mailto:..." indexOf finds "mailto" at 4, and the text from there on is
			// passed to the mail helper.
			int pos = url.indexOf("mailto");
			if(pos > 0){
				MiscUtil.sendMailTo(this, url.substring(pos, url.length()));
				isNeedOverride = true;
			}
    	}else if(url.startsWith("sys-http")){
			// In the same way, for "sys-http..." the real URL starts at index 4.
			int pos = url.indexOf("http");
			if(pos > 0){
				MiscUtil.openWeChatLink(this, url.substring(pos, url.length()));
				isNeedOverride = true;
			}
    	}
    	return isNeedOverride;
    }
	
	final String extractHttpUrl(String url){
    	String httpUrl = "";
    	if(url.startsWith("app-http")){
			int pos = url.indexOf("http");
			if(pos > 0){
				httpUrl = url.substring(pos, url.length());
			}
    	}
    	return httpUrl;
    }
    
    private void initToolbar(){
    	webView = (WebView)findViewById(R.id.webView);
    	getTopNavigation().showLeftIcon();
        getTopNavigation().setMiddleText(pageTitle);
        getTopNavigation().findViewById(R.id.btnLeftActKey).setOnClickListener(new WebViewBackListener(this));
    }
    
    private void initWebView(){
    	settings = webView.getSettings();
        // File access and JavaScript, including script-opened windows, are enabled for the loaded
        // pages.
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	    
	    ProgressWebChromeClient wcc = new ProgressWebChromeClient(this);
	    webView.setWebChromeClient(wcc);
	    
	    PageWebViewClient wvc = new PageWebViewClient(this);
	    webView.setWebViewClient(wvc);
	    
	    webView.loadUrl(url);
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		url = getIntent().getStringExtra("webview_url");
		pageTitle = getIntent().getStringExtra("webview_title");
		// initTopNavigation must run before initToolbar, which uses getTopNavigation and also
		// finds webView, which initWebView needs.
		initTopNavigation();
		initToolbar();
		initWebView();
	}
    
}
