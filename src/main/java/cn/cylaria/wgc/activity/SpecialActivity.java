/*
 * Lists special topics in an XListView, five per page. With a data URI, initViews asks for the
 * first page right away and uses the URI's title; without one it uses the default title and
 * requests nothing until a pull. canRequest keeps pulls from starting a second request while one
 * is pending. Each response callback increments requestCount, stops the pull animations, posts a
 * SpecialLoadRunnable after 500 ms and allows requests again. offset grows by pageSize for each
 * response that has data.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.SpecialListAdapter;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.util.UrlParser;
import cn.cylaria.dg.xlistview.XListView;
import cn.cylaria.dg.xlistview.XListViewListener;

/**
 * 专题页
 */
public class SpecialActivity extends BaseActivity  implements XListViewListener{
	/**
	 * @see onCreate
	 * @see onRequestSuccess()
	 * @see onRequestError()
	 * @see onRequestException()
	 * @see requestPage()
	 */

	private SpecialListAdapter specialAdapter;
	XListView specialList;
	Button backToTopButton;
	private String dataUri;
	private final int pageSize = 5;
	/**
	 * Incremented after every response, success or failure, and passed to loadAllSpecials with
	 * each request.
	 */
	private int requestCount = 0;//第几页
	private boolean canRequest = true;//是否可以发出请求

	private void initViews(){
		dataUri = getIntent().getDataString();
		if(dataUri != null){
			// offset is still 0 here, so requestPage never reads specialAdapter, which is only
			// created a few lines below.
			requestPage();
			String title = UrlParser.parse(dataUri, "utf-8").getParameter("title");
			setTitleText(title);
		}else{
			setTitleText(getString(R.string.activity_special));
		}
		specialList = (XListView)findViewById(R.id.special_list);
		specialAdapter = new SpecialListAdapter(this, true);
		backToTopButton = (Button) findViewById(R.id.scroll_back_top_button);
		backToTopButton.setVisibility(View.GONE);
		specialList.setOnScrollListener(new SpecialScrollListener(this));
		backToTopButton.setOnClickListener(new SpecialScrollTopClickListener(this));

	}
	private void setupList(){
		specialList.setDivider(null);
		specialList.setPullLoadEnable(true);
		specialList.setXListViewListener(this);
		specialList.setAdapter(specialAdapter);
	}
	
	private void stopRefreshing(){
		specialList.stopLoadMore();
		specialList.stopRefresh();
		new Handler().postDelayed(new SpecialLoadRunnable(this),500);
	}

	/**
	 * Number of items requested so far, in steps of pageSize. onLoadMore resets it to 0.
	 */
	int offset = 0;

	@Override
	public void onRequestSuccess(ApiRequest request, ApiResponse response) {
		super.onRequestSuccess(request, response);
		final DataArrayResponse dataResponse = (DataArrayResponse)response;
		if(dataResponse.getData() != null
				&& dataResponse != null){
			specialList.setPullLoadEnable(true);
			if(offset == 0)
				specialAdapter.showPlaceholders();
			specialAdapter.setSpecials(dataResponse.getData());
			specialAdapter.notifyDataSetChanged();
			// The back-to-top button appears only once a response carries more than 2 items.
			if(dataResponse.getData().size() > 2){
				backToTopButton.setVisibility(View.VISIBLE);
			}
			offset += pageSize;
		}else if (dataResponse.getData() == null){
			specialList.setPullLoadEnable(false);
		}
		requestCount++;
		stopRefreshing();
		canRequest = true;
	}

	@Override
	public void onRequestError(ApiRequest request, String msg) {
		super.onRequestError(request, msg);
		requestCount++;
		stopRefreshing();
		canRequest = true;
		specialList.setPullLoadEnable(false);
	}
	@Override
	public void onRequestException(ApiRequest request, Throwable e) {
		super.onRequestException(request, e);
		requestCount++;
		stopRefreshing();
		canRequest = true;
		specialList.setPullLoadEnable(false);
	}
	@Override
	public void onRefresh() {
		// The refresh animation is stopped at once. A new page is requested only when no request
		// is pending.
		specialList.stopRefresh();
		if(canRequest){
			canRequest = false;
			requestPage();
		}
	}
	public void requestPage() {
		// Requests the next page when offset is 0 or when the adapter holds exactly offset items.
		// For example, offset 10 with 10 items sends a request, while offset 10 with 8 items turns
		// off pull-to-load and frees canRequest.
		if(offset == 0 || specialAdapter.getCount() == offset){
			ServerApi.getInstance(this).loadAllSpecials(offset, pageSize,
					requestCount, this,"SpecialActivity");
		}else{
			specialList.setPullLoadEnable(false);
			stopRefreshing();
			canRequest = true;
		}
	}
	@Override
	public void onLoadMore() {
		// Pulling to load more resets offset to 0, so the request is for a first page. showLoading
		// is called before the request is sent.
		offset = 0;
		specialList.stopLoadMore();
		if(canRequest){
			canRequest = false;
			showLoading();
			requestPage();
		}
	}
	@Override
	public void onBackPressed() {
		// When AppPreferences counts exactly one other activity, MainActivity is opened before
		// this screen finishes.
		if(AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1){
			super.openActivity(MainActivity.class);
		}
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_list);
		initViews();
		setupList();
	}
	@Override
	protected void onPause() {
		super.onPause();
		ApiManager.getService().cancelAll("SpecialActivity");
	}
}
