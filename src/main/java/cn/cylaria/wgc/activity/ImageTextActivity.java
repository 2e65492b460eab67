/*
 * Shows one system message. onCreate sets up a WebView for single-column reading without zoom
 * controls and requests the message whose id came in the intent. onSuccess puts the message title
 * in the title bar and renders its HTML body.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.UserSysMessageResponse;

public class ImageTextActivity extends BaseActivity{
	private WebView webView;
	
	@Override
	public void onSuccess(ApiRequest request, ApiResponse data) {
		super.onSuccess(request, data);
		DataResponse dataResponse = (DataResponse) data;
		if(dataResponse != null && dataResponse.getData() != null){
			// String concatenation turns a null title into the text "null".
			setTitleText("" + ((UserSysMessageResponse)dataResponse.getData()).getTitle());
			String imageText = ((UserSysMessageResponse)dataResponse.getData()).getImage_text();
			if(imageText != null){
				// Renders the HTML string with no base URL, so relative links in it have nothing
				// to resolve against. A null body leaves the view as it was.
				webView.loadDataWithBaseURL(null, imageText, "text/html", "utf-8", null);
			}
		}
	}

	@Override
	public void onMsgFail(ApiRequest request, String msg) {
		super.onMsgFail(request, msg);
	}
	
	@Override
	public void onError(ApiRequest request, Throwable error) {
		super.onError(request, error);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_text);
		
		webView = (WebView)findViewById(R.id.web_view_image_text);
		// Scrollbars stay visible, zoom density is set to CLOSE, text wraps into a single column,
		// zoom buttons are off and the default font size is 12.
		webView.setScrollContainer(false);
		webView.setScrollbarFadingEnabled(false);
		WebSettings s= webView.getSettings();
		s.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

		s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		s.setBuiltInZoomControls(false);
		s.setDefaultFontSize(12);
		
		// The "id" extra selects the message, and the reply comes back through this activity's
		// callbacks under the ImageTextActivity tag.
		ServerApi.getInstance((Context) this).loadSysMessage(getIntent().getStringExtra("id"), this, "ImageTextActivity");
	}
}
