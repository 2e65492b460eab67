/*
 * Shows a category's goods as swipeable pages, one FragmentScates per sub-category. onCreate seeds
 * page 0 and cates entry 0 from the intent's cid, sku and cname. It then sends a level-3 category
 * request tagged GOODS_TG and wires the pager to a tab indicator that starts hidden. Every request
 * callback ends by handing cates entry 0 to fragment 0. Only a success with a non-empty list also
 * grows the page list and reveals the tabs, and onDestroy cancels any GOODS_TG requests still
 * pending.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.api.ApiExecutor;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CatesData;
import cn.cylaria.dg.api.javabeans.CatesRequest;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.shop.fragment.FragmentScates;

import com.lance.tablinepagerindictor.widget.UnderlinePageIndicatorEx;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity{
	private static final String[] EMPTY_STRINGS = new String[0];
	private ViewPager viewPager;
	TabPageIndicator tabIndicator;
	private UnderlinePageIndicatorEx underlineIndicator;
	GoodsListPagerAdapter pagerAdapter;
	private String cid;
	private String sku;
	
	/**
	 * Kept parallel to cates, so index i of both lists describes the same page; the success path
	 * keeps them aligned by adding one fragment for each server entry after the first.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	List<CatesData> cates = new ArrayList<CatesData>();
	/**
	 * Stays empty unless AppFlags.autoMatchEnabled and the stored auto-match setting are both on,
	 * in which case it holds the stored model id. It is sent with the request and passed to every
	 * setCategory call.
	 */
	String modelId = "";
	
	@Override
	public void onSuccess(ApiRequest request, ApiResponse data) {
		super.onSuccess(request, data);
		DataArrayResponse response = (DataArrayResponse)data;
		// A null or empty list leaves the seeded entry in place, so the fallback below still loads
		// the intent's own cid and sku into page 0.
		if(response != null && response.getData() != null && response.getData().size() > 0){
			// cates is replaced by the server list, while the seeded fragment stays as the first
			// page and one new fragment is appended per further entry.
			cates.clear();
			cates.addAll(response.getData());
			// Starts at 1 because fragment 0 already exists from onCreate; a 4-entry reply, for
			// example, adds 3 fragments, giving 4 pages for 4 categories.
			for (int i = 1; i < response.getData().size(); i++) {
				FragmentScates fragmentScates = new FragmentScates();
				fragments.add(fragmentScates);
			}
			pagerAdapter.notifyDataSetChanged();
			tabIndicator.a();
			((FragmentScates)fragments.get(0)).setCategory(modelId, cates.get(0).getCid(), cates.get(0).getSku());
			// The underline indicator is linked to the tab layout and registered as page listener
			// only here, once the adapter has been told about the new page count.
			underlineIndicator.setmTabLayout(tabIndicator.getmTabLayout());
			tabIndicator.setmUnderlinePageIndicator(underlineIndicator);
			tabIndicator.setOnPageChangeListener(underlineIndicator);
			tabIndicator.setVisibility(View.VISIBLE);
		}
		else{
			((FragmentScates)fragments.get(0)).setCategory(modelId, cates.get(0).getCid(), cates.get(0).getSku());
		}
	}
	
	@Override
	public void onMsgFail(ApiRequest request, String msg) {
		// A failed reply here, or an error below, still loads page 0 with the seeded intent
		// category, and the tabs stay hidden.
		super.onMsgFail(request, msg);
		((FragmentScates)fragments.get(0)).setCategory(modelId, cates.get(0).getCid(), cates.get(0).getSku());
	}
	
	@Override
	public void onError(ApiRequest request, Throwable error) {
		super.onError(request, error);
		((FragmentScates)fragments.get(0)).setCategory(modelId, cates.get(0).getCid(), cates.get(0).getSku());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodslist);
		cid = getIntent().getStringExtra("cid");
		sku = getIntent().getStringExtra("sku");
		
		setTitleText(getIntent().getStringExtra("cname"));
		getTitleBar().showRightIcon();
		getTitleBar().getRightIcon().setOnClickListener(new GoodsListCloseListener(this));
		viewPager = (ViewPager) findViewById(R.id.pager);
		if(AppFlags.autoMatchEnabled && AppPreferences.peekInstance().isAutoMatic())
			modelId = AppPreferences.peekInstance().getModelId();
		
		FragmentScates fragmentScates0 = new FragmentScates();
		fragments.add(fragmentScates0);
		CatesData catesData0 = new CatesData();
		catesData0.setCname(getIntent().getStringExtra("cname"));
		catesData0.setCid(cid);
		catesData0.setSku(sku);
		cates.add(catesData0);
		
		CatesRequest catesRequest = new CatesRequest();
		catesRequest.setMethodName("m=newapi&a=getcates&source=wgc_android&");
		catesRequest.setCid(cid);
		catesRequest.setLevel("3");
		catesRequest.setSku(sku);
		
		catesRequest.setModelId(modelId);
		// The success path dereferences pagerAdapter and tabIndicator, which are assigned only
		// below this call. The GOODS_TG tag is what onDestroy uses to cancel the request.
		ApiExecutor.execute(this, catesRequest, this, true, "GOODS_TG");
		
		pagerAdapter = new GoodsListPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabIndicator = (TabPageIndicator)findViewById(R.id.indicator);
		tabIndicator.setViewPager(viewPager);
		
		underlineIndicator = (UnderlinePageIndicatorEx)findViewById(R.id.underline_indicator);
		underlineIndicator.setViewPager(viewPager);
		underlineIndicator.setFades(false);
		tabIndicator.setOnFragmentChangedListner(new GoodsListPageSelectedListener(this));
		// Made visible only by onSuccess after a non-empty list arrives.
		tabIndicator.setVisibility(View.GONE);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ApiManager.getService().cancelAll("GOODS_TG");
	}
}
