/*
 * Hosts a pull-to-refresh WebView that shows a goods page. The address comes either from an h5url
 * parameter of the launch URI or from a "url" extra. Helper listeners and WebView clients receive
 * this activity, which keeps package-visible fields such as webView, progressBar, errorView, url
 * and handler. Back navigation walks the WebView history but leaves the screen instead of
 * returning to redirect pages. A successful API reply carrying a download URL starts UpdateService
 * and stores the reply's version code.
 */
package cn.cylaria.wgc.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.WgcApp;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.DownloadTaobaoData;
import cn.cylaria.dg.service.UpdateService;
import cn.cylaria.dg.util.ParsedUrl;
import cn.cylaria.dg.util.UrlParser;
import cn.cylaria.shop.widget.TopNavigation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

@SuppressLint("JavascriptInterface")
public class GoodsDetailWebActivity extends BaseActivity
{

	WebView webView;
	ProgressBar progressBar;
	View errorView;
	Button actionButton;
	PullToRefreshWebView refreshWebView;
	String url;
	String title;
	private DownloadManager downloadManager;
	private SharedPreferences preferences;

	/**
	 * Created during activity construction on the main thread, so runnables posted to it run on
	 * the UI thread.
	 */
	Handler handler = new Handler();
	private View.OnClickListener titleClickListener = new GoodsDetailWebClickListener(this);
	
	@Override
	public void onApiSuccess(ApiRequest request, ApiResponse response)
	{
		super.onApiSuccess(request, response);
		
		DataResponse downResponse=(DataResponse) response;	
		if(downResponse!=null&&downResponse.getData()!=null)
		{						
			// The service receives the download URL under "url" and the fixed name "taobao" under
			// "filename".
			Intent intent=new Intent(this,UpdateService.class);
			intent.putExtra("url", ((DownloadTaobaoData)downResponse.getData()).getDownload_url());		
			intent.putExtra("filename", "taobao");
			
			startService(intent);
			
			AppPreferences.getInstanceFromApp().setTaobaoVercode(((DownloadTaobaoData)downResponse.getData()).getVer_code());
			
		}	
		
		
	}

	@Override
	public void onApiFailure(ApiRequest request, String message)
	{
		// Besides the base handling, a failure cancels the notification with id 9; onApiError does
		// the same.
		super.onApiFailure(request, message);
		((NotificationManager) this.getSystemService(NOTIFICATION_SERVICE)).cancel(9);
	}

	@Override
	public void onApiError(ApiRequest request, Throwable error)
	{
		super.onApiError(request, error);
		((NotificationManager) this.getSystemService(NOTIFICATION_SERVICE)).cancel(9);
		
	}
	
	public void setTitleText(String title)
	{
		topNavigation.setMiddleText(title);

	}

	/**
	 * Only http and https links pass, compared without regard to case. Null, a link with no
	 * scheme, or any other scheme such as "tel:" or "file:" gives false.
	 */
	private static boolean isWebUrl(String link)
	{
		if (link == null)
		{
			return false;
		}
		String scheme = Uri.parse(link).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}
	
	@Override
	public void onBackPressed()
	{
		// When there is history, the entry just before the current one decides. A redirect page
		// closes the activity, and anything else is reached with goBack. With no earlier entry, or
		// no history at all, the activity finishes.
		if (webView.canGoBack())
		{
			 WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
			 
		        if(mWebBackForwardList.getCurrentIndex()>0)
		        {
		           String historyUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex()-1).getUrl();
		          // never step back onto the taobao redirect pages
		          if(historyUrl.contains("s.click.taobao.com")||historyUrl.startsWith("http://ai.m.taobao.com"))
		          {
		        	  finish();
		        	  return ;
		          }
		          webView.goBack();
		          return;
		        }		
			finish();
		}
		else
		{
			finish();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);  
        preferences = PreferenceManager.getDefaultSharedPreferences(this);  
		topNavigation = (TopNavigation) findViewById(R.id.topnavi);
		topNavigation.showRightIcon();
		topNavigation.setRightIcon(R.drawable.collect_selector);

		refreshWebView = (PullToRefreshWebView) findViewById(R.id.wv_web);
		webView = (WebView) refreshWebView.getRefreshableView();
		refreshWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		progressBar = (ProgressBar) findViewById(R.id.pb_progress);
		
		// A launch URI is parsed as UTF-8 and must carry an http or https h5url, or the screen
		// closes at once.
		String dataString=getIntent().getDataString();
		if(dataString!=null)
		{
			ParsedUrl parsedUrl=UrlParser.parse(dataString, "utf-8");
			url=parsedUrl.getParam("h5url");
			if(!isWebUrl(url))
			{
				finish();
				return;
			}
			// Appends the source marker with the right separator: "…/item?id=5" becomes
			// "…/item?id=5&source=wgc_android", and a URL with no query gets
			// "?source=wgc_android".
			if(this.url.contains("?"))
			{
				this.url=this.url+"&source=wgc_android";
			}else{
				this.url=this.url+"?source=wgc_android";
			}
			title=parsedUrl.getParam("title");
		}else{
			// Extras from an in-app launch are used as given, with no scheme check and no source
			// marker.
			url = getIntent().getStringExtra("url");
			title=getIntent().getStringExtra("typeTitle");
		}			

		topNavigation.findViewById(R.id.btn_topBack).setOnClickListener(new BackClickListener(this));
		topNavigation.findViewById(R.id.iv_top_bar_right).setOnClickListener(new GoodsDetailCloseListener (this));
		
		if(title!=null)
		{
			setTitleText(title);
			// For this one exact title, the right icon and its close listener are both removed.
			if("限时秒杀".equals(title))
			{
				topNavigation.setRightIcon(null);
				topNavigation.findViewById(R.id.iv_top_bar_right).setOnClickListener(null);
			}		
		}
			

		errorView = findViewById(R.id.rl_error_retry);
		actionButton = (Button) findViewById(R.id.bt_retry);

		
        // The URL is recorded on the app instance before the page starts loading.
        WgcApp.getInstance().setCurrentUrl(url);

		webView.loadUrl(url);
		webView.setWillNotCacheDrawing(true);
		WebSettings ws = webView.getSettings();
		// File access and JavaScript are switched on, and GoodsDetailWebViewClient is also handed
		// the settings object.
		ws.setAllowFileAccess(true);
		ws.setJavaScriptEnabled(true);
		webView.setWebViewClient(new GoodsDetailWebViewClient(this,ws));
		webView.setDownloadListener(new GoodsDetailDownloadListener(this));
		webView.setWebChromeClient(new GoodsDetailChromeClient(this));

		actionButton.setOnClickListener(new GoodsDetailRetryClickListener(this));
		refreshWebView.setOnRefreshListener(new GoodsDetailRefreshListener(this));
	}
}
