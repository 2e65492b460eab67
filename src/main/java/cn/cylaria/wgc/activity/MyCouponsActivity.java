/*
 * Lists the user's coupons in a ScrollListView backed by CouponAdapter, loading them through
 * ServerApi.loadGroupVouchers with this activity as callback and tag "MyCouponsActivity". A
 * response with data replaces the adapter's coupons. Null data, a status string or an error
 * attaches the android.R.id.empty view to the list. onPause cancels requests with that tag and
 * sets paused, so onResume reloads only after a pause, while onCreate makes the first request.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.CouponAdapter;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.shop.widget.ScrollListView;

public class MyCouponsActivity extends BaseActivity {
	private ScrollListView listView;
	private CouponAdapter couponAdapter;
	private TextView headerText;
	private boolean paused;

	/**
	 * This method also creates the adapter, so it must run before initList, which attaches that
	 * adapter to the list.
	 */
	private void initHeader() {
		setHeaderTitle(getString(R.string.coupon_title));
		headerText = (TextView) findViewById(R.id.rule_header);
		headerText.setOnClickListener(new MyCouponsRuleClickListener(this));
		listView = (ScrollListView) findViewById(R.id.list_coupons);
		// The third argument is the same tag that this activity uses for its requests and
		// cancellation.
		couponAdapter = new CouponAdapter(this, true, "MyCouponsActivity");
		headerText.setFocusable(true);
		headerText.setFocusableInTouchMode(true);
		headerText.requestFocus();
	}

	private void initList() {
		listView.setDivider(null);
		listView.setAdapter(couponAdapter);
		couponAdapter.notifyDataSetChanged();
	}

	@Override
	public void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
		DataArrayResponse r = (DataArrayResponse) response; 
		if(r.getData()!=null && r!=null)
		{
			// Clearing and then replacing means each response shows only the latest coupon list,
			// never an accumulated one.
			couponAdapter.clearCoupons();
			couponAdapter.replaceCoupons(r.getData());
			couponAdapter.notifyDataSetChanged();
		}		
		else
		{	
			// ListView shows the attached empty view only while its adapter has no items.
			listView.setEmptyView(findViewById(android.R.id.empty));
		}
	}

	@Override
	public void onStringResult(ApiRequest request, String innerStatusCode) {
		super.onStringResult(request, innerStatusCode);
		listView.setEmptyView(findViewById(android.R.id.empty));
	}

	@Override
	public void onError(ApiRequest request, Throwable error) {
		super.onError(request, error);
		listView.setEmptyView(findViewById(android.R.id.empty));
	}

	public void requestCoupons(String apikey) {
		ServerApi.getInstance((Context) this).loadGroupVouchers(this, apikey,
				"MyCouponsActivity",  null);
	}
    @Override
    public void onBackPressed() 
    {
    	// MainActivity is opened before finishing only when the count of other activities is
    	// exactly 1.
    	int count = AppPreferences.getInstanceFromApp().getOtherActivityCount();
    	if(count==1)
    	{
    		openActivity(MainActivity.class);
    	}
    	finish();
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupons);
		initHeader();
		initList();
		// Both calls in this activity pass a null apikey.
		requestCoupons(null);
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
		ApiManager.getService().cancelAll("MyCouponsActivity");
		// The flag records that a pending load may have been cancelled above, so onResume requests
		// the coupons again.
		paused = true;
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		if(paused)
		{
			paused = false;
			requestCoupons(null);
		}
	}
}
