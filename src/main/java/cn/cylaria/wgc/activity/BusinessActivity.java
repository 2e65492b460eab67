/*
 * Shows the business cooperation page. onCreate finds the title, content and weibo text views,
 * then sends one API request tagged "BusinessActivity" with this activity as callback. A success
 * carrying BusinessData fills the three views from the server. A success without data, a failure
 * or an error fills them from local string resources instead.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.api.ApiExecutor;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.BusinessData;
import cn.cylaria.dg.api.javabeans.DataResponse;

/**
 * 商务合作.
 * 
 */
public class BusinessActivity extends BaseActivity {

	private TextView titleView;
	
	private TextView contentView;
	
	private TextView weiboView;
	
	private void initViews(){
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.btw_text);
		weiboView = (TextView) findViewById(R.id.weibo);
	}
	
	/**
	 * Must run after initViews, because each callback writes to the three view fields. The method
	 * name is a fixed query fragment.
	 */
	private void loadData(){
		ApiRequest request = new ApiRequest();
		request.setMethodName("m=phone&a=business&source=wgc_android&");
		ApiExecutor.execute(this, request, this, false, "BusinessActivity");
	}
	
	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);
		DataResponse dz = (DataResponse) response;
		// A null payload falls through to the same local fallback texts used by onFailure and
		// onError.
		if(dz.getData() != null  && dz != null){
			titleView.setText(((BusinessData) dz.getData()).getTitle());
			contentView.setText(((BusinessData) dz.getData()).getContent());
			weiboView.setText(((BusinessData) dz.getData()).getWeibo());
		}else{
			titleView.setText(getString(R.string.business_title));
			contentView.setText(getString(R.string.business_content));
			weiboView.setText(getString(R.string.business_weibo));
		}
	}
	
	@Override
	public void onFailure(ApiRequest request, String msg) {
		super.onFailure(request, msg);
		// Each view gets the fallback text that a dataless success would set.
		titleView.setText(getString(R.string.business_title));
		contentView.setText(getString(R.string.business_content));
		weiboView.setText(getString(R.string.business_weibo));
	}

	@Override
	public void onError(ApiRequest request, Throwable t) {
		super.onError(request, t);
		titleView.setText(getString(R.string.business_title));
		contentView.setText(getString(R.string.business_content));
		weiboView.setText(getString(R.string.business_weibo));
	}
	
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.business_activity); 
		setTitleText(getString(R.string.a12_title));
		
		initViews();
		loadData();
	} 
}
