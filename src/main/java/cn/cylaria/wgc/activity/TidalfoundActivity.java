/*
 * Shows one tidal-found entry as a web page. The entry id comes from the launch URI's "id"
 * parameter or the "specialId" extra, and a detail request fetches the page URL, title, neighbour
 * ids, share image and favourite flag, which onResponse applies. onCreate runs initViews before
 * initIntentData because the latter wires listeners onto views the former looked up. The request
 * is sent before setupWebView configures the view, so the reply is handled later. data holds the
 * last detail and is read by toggleFavority and by onPause, which cancels the request under the
 * same tag and leaves onResume to send it again.
 */
package cn.cylaria.wgc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.ApiExecutor;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.FavorityEditRequest;
import cn.cylaria.dg.api.javabeans.TidalFoundData;
import cn.cylaria.dg.api.javabeans.TidalFoundRequest;
import cn.cylaria.dg.util.PanelAnimations;
import cn.cylaria.dg.util.ParsedUrl;
import cn.cylaria.dg.util.UrlParser;
import cn.cylaria.shop.widget.FoundWebView;
import cn.cylaria.shop.widget.ShareGoodsView;

/**
 * 超发现
 */
public class TidalfoundActivity extends BaseActivity{
	float lastScrollY;
	Button forwardButton,nextButton;
	RelativeLayout shareContainer;
	FoundWebView webView;
	TidalFoundData data;
	String title;
	private String webUrl;
	private ShareGoodsView shareView;
	private View shareMask;
	private Button shareButton;
	private Button favButton;
	String specialId;
	String forwardId;
	String nextId;
	private RelativeLayout forwardLayout;
	private RelativeLayout nextLayout;
	LinearLayout contentLayout;
	private TextView favorityText;
	private String dataString;
	/**
	 * Set when onPause cancels the request before data arrived; onResume clears it and requests
	 * again.
	 */
	private boolean detailCancelled;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_tidal_found);
		initViews();
		initIntentData();
		bindClicks();
		setupWebView();
		// Within this class only onError and onException dismiss this dialog.
		showProgress();
	}
	
	/**
	 * 初始化数据
	 */
	private void initIntentData(){
		dataString = getIntent().getDataString();
		
		// A launch URI supplies both id and title; the extra path leaves title null, so onResponse
		// takes the title from the reply or the "title" extra.
		if(dataString != null){
			ParsedUrl parsed = UrlParser.parse(dataString, "utf-8");
			specialId = parsed.getParam("id");
			title = parsed.getParam("title");
		}else{
			specialId = getIntent().getStringExtra("specialId");
		}
		// The reply is handled in onResponse, after the navigation bar and share listeners below
		// have been set up on the main thread.
		requestDetail(specialId);
		getNavigationBar().showLeftIcon();
		topNavigation.findViewById(R.id.nav_close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getNavigationBar().setRightIcon(R.drawable.share_icon_button);
		getNavigationBar().findViewById(R.id.nav_right_icon)
				.setOnClickListener(new ToggleWebPanelClickListener(this));
		shareButton.setOnClickListener(new HideWebPanelClickListener(this));
		shareMask.setOnClickListener(new HideWebPanelOnClickListener(this));
		
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews(){
		forwardButton = (Button) findViewById(R.id.Forward);
		nextButton = (Button) findViewById(R.id.Next);
		favButton = (Button) findViewById(R.id.Center);
		
		shareContainer = (RelativeLayout) findViewById(R.id.share_bar_layout);
		shareMask = (View)findViewById(R.id.share_mask);
		shareView = (ShareGoodsView) findViewById(R.id.share_bar);
		shareButton = (Button) findViewById(R.id.share_button);
		webView = (FoundWebView) findViewById(R.id.mWebView);
		contentLayout = (LinearLayout) findViewById(R.id.bt_content_layout);
		forwardLayout = (RelativeLayout) findViewById(R.id.forwardLayout);
		nextLayout = (RelativeLayout) findViewById(R.id.nextLayout);
		favorityText = (TextView) findViewById(R.id.favorityText);
		
		forwardLayout.setOnClickListener(navListener);
		nextLayout.setOnClickListener(navListener);
	}
	private View.OnClickListener navListener=new ActionClickListener(this); 

	/**
	 * Enables JavaScript, which toggleFavority needs to call like() and dislike() in the page, and
	 * allows file access. Default zoom follows screen density: 240 dpi gives FAR, 160 gives
	 * MEDIUM, 120 gives CLOSE, and any other density keeps the WebView default.
	 */
	@SuppressLint("JavascriptInterface")
	@SuppressWarnings("deprecation")
	private void setupWebView(){
		webView.setWillNotCacheDrawing(true);
		WebSettings settings = webView.getSettings();
		settings.setAllowFileAccess(true);
		settings.setJavaScriptEnabled(true);
		int densityDpi = AppPreferences.getInstanceFromApp().getDisplayMetrics().densityDpi;
		if(densityDpi == 240){
			webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		}else if(densityDpi == 160){
			webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		}else if(densityDpi == 120){
			webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		}
		webView.setWebViewClient(new GoodsWebViewClient(this, settings));
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		webView.setOnCustomScroolChangeListener(new ScrollChangeListener(this));
		webView.setOnTouchListener(new ScrollTouchListener(this));
	}
	
	private void bindClicks() {
		forwardButton.setOnClickListener(favListener);
		favButton.setOnClickListener(favListener);
		nextButton.setOnClickListener(favListener);
	}
	private View.OnClickListener favListener=new TabSwitchListener(this);
	
	@Override
	public void onResponse(ApiRequest req, ApiResponse resp) {
		super.onResponse(req, resp);
		DataResponse execResp = null;
		// Only replies whose request is a TidalFoundRequest are handled; other replies reaching
		// this method, such as the favourite edit, change nothing here.
		if (req instanceof TidalFoundRequest) {
			execResp = (DataResponse) resp;
			// A reply without data leaves the page and buttons untouched.
			if (execResp.getData() == null || execResp == null) {
				return;
			}
			data = (TidalFoundData) execResp.getData();
			webUrl = ((TidalFoundData) execResp.getData()).getWebUrl();
			webView.loadUrl(webUrl);
			// Title order: the launch URI title first, then the reply's title, then the "title"
			// intent extra.
			if(title != null )
			{
				setTitle(title);					
			}else{
				if(((TidalFoundData) execResp.getData()).getTitle() != null){
					setTitle(data.getTitle());
				}else{
					setTitle(getIntent().getStringExtra("title"));
				}
			}
			forwardId = ((TidalFoundData) execResp.getData()).getForwardId();
			nextId = ((TidalFoundData) execResp.getData()).getNextId();
			// Only a null id hides a button; INVISIBLE keeps its place in the bar.
			if(forwardId == null)
				forwardButton.setVisibility(View.INVISIBLE);
			else
				forwardButton.setVisibility(View.VISIBLE);
			if(nextId == null)
				nextButton.setVisibility(View.INVISIBLE);
			else
				nextButton.setVisibility(View.VISIBLE);
			
			shareView.setShareData(webUrl, data.getTitle(),
					data.getShare_image());
			// A favourite flag of 0 offers adding; any other value offers removal.
			if (data.getFavority() == 0) {
				favorityText.setText(getString(R.string.add_favority));
			} else {
				favorityText.setText(getString(R.string.remove_favority));
			}
		}
	}

	@Override
	public void onError(ApiRequest request, String error) {
		super.onError(request, error);
		dismissProgress();
	}

	@Override
	public void onException(ApiRequest request, Throwable err) {
		super.onException(request, err);
		dismissProgress();
	}
	
	/**
	 * The tag must match the one onPause cancels.
	 */
	public void requestDetail(String id) {
		ServerApi.getInstance(this).loadTidalFound(this, id,"TidefoundActivity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		ApiManager.getInstance().cancelAll("TidefoundActivity");
		if (data == null) {
			detailCancelled = true;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (detailCancelled) {
			detailCancelled = false;
			requestDetail(specialId);
		}
        //隐藏分享面板
        PanelAnimations.hidePanel(shareContainer, 300);
	}
	
	/**
	 * Flips data's favourite flag locally before sending the edit, so the label and the page's
	 * like()/dislike() call show the new state without waiting for the server: 0 becomes 1 with
	 * type "add", any other value becomes 0 with type "removed". data must already hold a detail
	 * reply. The request carries the stored access token and specialId and is sent under the
	 * "editlike" tag.
	 */
	public void toggleFavority() {
		FavorityEditRequest request = new FavorityEditRequest();
		request.setMethodName("m=myfavority&a=edit&");
		request.setObject("2");
		if (data.getFavority() == 0) {
			data.setFavority(1);
			request.setType("add");
			webView.loadUrl("javascript:like()");
		} else {
			data.setFavority(0);
			request.setType("removed");
			webView.loadUrl("javascript:dislike()");
		}
		request.setAccess_token(AppPreferences.peekInstance()
                .getAccessToken());
		request.setId(specialId);
		ApiExecutor.execute(this, request, this, false, "editlike");
		// The label is read from the flag just changed, so it now offers the opposite action.
		if (data.getFavority() == 0) {
			favorityText.setText(getString(R.string.add_favority));
		} else {
			favorityText.setText(getString(R.string.remove_favority));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 用户登录成功返回时
		if (resultCode == RESULT_OK && requestCode == 0) {
			// On that return the favourite is toggled using the detail already loaded.
			toggleFavority();
		}
	}


	@Override
	public void onBackPressed() {
		// Opens MainActivity first when the preference counter reports exactly 1.
		if (AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1) {
			openActivity(MainActivity.class);
		}
		finish();
	}

}
