/*
 * Shows goods as tabbed pages, with one FragmentScates per category plus an extra one that
 * onCreate creates first. Categories are copied from AppFlags.categories at creation when that
 * list is set. Categories from a DataArrayResponse in onResponse replace catesList, add one
 * fragment per item, and build the pager on first use. In the code shown, setCategory is called
 * only on fragments.get(0): from onResponse with an empty model id, and from onResume with
 * modelId. onStop cancels requests tagged "GOODS_TG".
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CatesData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.shop.fragment.FragmentScates;

import com.lance.tablinepagerindictor.widget.UnderlinePageIndicatorEx;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ModelGoodsListActivity extends BaseActivity {

	private ViewPager viewPager;
	ModelGoodsListPagerAdapter pagerAdapter;
	TabPageIndicator tabIndicator;
	private UnderlinePageIndicatorEx underlineIndicator;
	List<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();
	List<CatesData> catesList = new ArrayList<CatesData>();
	private String sku;
	String modelId;

	@Override
	public void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
		DataArrayResponse dr = (DataArrayResponse)response;
		// A null or empty response leaves the earlier categories in place. If any categories
		// exist, the first page is pointed at the first one again.
		if(dr == null || null == dr.getData() ||!(dr.getData().size() > 0))
		{
			if (catesList.size() > 0)
				((FragmentScates)fragments.get(0)).setCategory("", catesList.get(0).getCid(), catesList.get(0).getSku());
			return;
		}
		// catesList is replaced, but fragments is only appended to here: one new FragmentScates
		// per item. One initial fragment plus a 3-item response gives 4 fragments.
		catesList.clear();
		catesList.addAll(dr.getData());
		for (int i = 0; i < dr.getData().size(); i++) {
			FragmentScates fragment = new FragmentScates();
			fragments.add(fragment);
		}
		// setUpPager runs here only when onCreate skipped it because AppFlags.categories was null;
		// otherwise the existing adapter and indicator are simply refreshed.
		if (pagerAdapter == null) {
			setUpPager();
		}
		pagerAdapter.notifyDataSetChanged();
		tabIndicator.notifyDataSetChanged();
		((FragmentScates)fragments.get(0)).setCategory("", catesList.get(0).getCid(), catesList.get(0).getSku());
		tabIndicator.setVisibility(View.VISIBLE);
		// This repeats the underline and tab wiring from setUpPager against the tab layout after
		// the indicator's data change.
		underlineIndicator.setmTabLayout(tabIndicator.getmTabLayout());
		tabIndicator.setmUnderlinePageIndicator(underlineIndicator);

		tabIndicator.setOnPageChangeListener(underlineIndicator);
		underlineIndicator.notifyDataSetChanged();
	}

	@Override
	public void onStringResult(ApiRequest request, String innerStatusCode) {
		super.onStringResult(request, innerStatusCode);
	}

	@Override
	public void onError(ApiRequest request, Throwable error) {
		super.onError(request, error);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_model_goods_list);
		modelId = getIntent().getStringExtra("modelid");
		sku = getIntent().getStringExtra("sku");
		setHeaderTitle(getIntent().getStringExtra("cname"));
		getHeaderView().showRightIcon();
		getHeaderView().getRightIcon().setOnClickListener(new ModelGoodsListHomeClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		FragmentScates fragment = new FragmentScates();
		fragments.add(fragment);
		// The pager and both indicators are wired only when AppFlags.categories is set. Otherwise
		// pagerAdapter and tabIndicator stay null until onResponse creates them.
		if (AppFlags.categories != null) {
			// The entries of the shared AppFlags.categories list are added to catesList, so a
			// later clear() in onResponse leaves the shared list untouched.
			catesList.addAll(AppFlags.categories);
			if (catesList != null && catesList.size() > 0) {
				// One fragment is added per category after the one created above, so 5 categories
				// give 6 fragments.
				for (int i = 0; i < catesList.size(); i++) {
					FragmentScates fragment1 = new FragmentScates();
					fragments.add(fragment1);
				}
			}
			setUpPager();
		}
	}

	/** Wires the pager, the tab indicator and the underline to each other. */
	private void setUpPager() {
		pagerAdapter = new ModelGoodsListPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabIndicator = (TabPageIndicator) findViewById(R.id.hometabindictor);
		// TabPageIndicator.setViewPager requires the pager to already have an adapter, so
		// setAdapter must come first.
		tabIndicator.setViewPager(viewPager);
		underlineIndicator = (UnderlinePageIndicatorEx) findViewById(R.id.underline);
		underlineIndicator.setViewPager(viewPager);
		underlineIndicator.setFades(false);
		underlineIndicator.setmTabLayout(tabIndicator.getmTabLayout());
		tabIndicator.setmUnderlinePageIndicator(underlineIndicator);
		tabIndicator.setOnPageChangeListener(underlineIndicator);
		// Tab changes are reported to a ModelGoodsListPageListener bound to this activity.
		tabIndicator
				.setOnFragmentChangedListner(new ModelGoodsListPageListener(this));
		tabIndicator.setVisibility(View.VISIBLE);
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
	}
	@Override
    protected void onResume() 
    {
        super.onResume();
        // The first page is pointed at the first category on every resume, using the "modelid"
        // extra read in onCreate.
        if(catesList.size()>0)
        {
        	((FragmentScates)fragments.get(0)).setCategory(modelId, catesList.get(0).getCid(), catesList.get(0).getSku());
        }
        
    }
	@Override
	protected void onStop() 
	{
		super.onStop();
		// Requests tagged "GOODS_TG" are cancelled when the activity stops.
		ApiManager.getService().cancelAll("GOODS_TG");
	}
	private static final String[] EMPTY_ARRAY = new String[] {};
}
