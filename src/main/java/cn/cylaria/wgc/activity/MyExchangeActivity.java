/*
 * Lists the user's gift exchange orders page by page in an XListView, requesting pageSize items
 * from pageOffset through ServerApi.loadGiftOrders. The first successful response creates
 * GiftAdapter2 and the item click listener. Later responses clear the adapter when pageOffset is 0
 * and then append. canRequest lets a pull gesture send a new request only after a callback has
 * cleared it again. The empty view shows network-error wording or empty-list wording, chosen by
 * loadFailed.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.GiftAdapter2;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.xlistview.XListView;
import cn.cylaria.dg.xlistview.XListViewListener;

public class MyExchangeActivity extends BaseActivity implements XListViewListener{
	private XListView listView;
	boolean loadFailed=false;
	GiftAdapter2 exchangeAdapter=null;
	private View emptyView;
	private ImageView icon;
	private Button button;
	private TextView titleText;
	private TextView subtitleText;
	/**
	 * This value is both the request size and the full-page test. A response of 20 items moves the
	 * offset from 0 to 20 and keeps loading enabled; a response of 13 turns it off.
	 */
	private int pageSize = 20;
	int pageOffset = 0;
	private boolean canRequest = true;
	private boolean refreshing = false;

	@Override
	public void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
		DataArrayResponse r = (DataArrayResponse) response;
		if(r!=null && r.getData()!=null)
		{
			listView.setPullLoadEnable(true);
			if(exchangeAdapter == null){
				// The first page builds the adapter directly from its data, and the click listener
				// is attached only this once.
				exchangeAdapter = new GiftAdapter2(this,r.getData());
				listView.setAdapter(exchangeAdapter);
				listView.setOnItemClickListener(new MyExchangeItemClickListener(this));
			}else {
				if (pageOffset == 0) {
					exchangeAdapter.clearGifts();
				}
				exchangeAdapter.addGifts(r.getData());
				exchangeAdapter.notifyDataSetChanged();
			}
		   if (r.getData().size() == pageSize) { 
				pageOffset += pageSize;
			} else {
				listView.setPullLoadEnable(false);
			}
		}else 
		{
			// A null response or null data selects the network-error wording, whereas
			// onStringResult and onError select the empty-gift wording.
			loadFailed=true;
			updateEmptyView();
		}
		stopRefreshAndLoad();
		// Every callback path resets canRequest, so the next refresh or load-more gesture can send
		// a request.
		canRequest = true;
	}
	@Override
	public void onStringResult(ApiRequest request, String innerStatusCode) {
		super.onStringResult(request, innerStatusCode);
		loadFailed=false;
		updateEmptyView();
		stopRefreshAndLoad();
		canRequest = true;
		listView.setPullLoadEnable(false);
	}
	@Override
	public void onError(ApiRequest request, Throwable error) {
		super.onError(request, error);
		loadFailed=false;
		updateEmptyView();
		stopRefreshAndLoad();
		canRequest = true;
		listView.setPullLoadEnable(false);
	}
	
	
	/**
	 * pageSize, pageOffset and refreshing are read when the request is sent, so they must be set
	 * before this call.
	 */
	final void requestExchanges() {
		ServerApi.getInstance((Context) this).loadGiftOrders(this,
				pageSize, pageOffset,refreshing,"MyExchangeActivity"
				);
	}
	private void stopRefreshAndLoad() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}
	@Override
	public void setHeaderTitle(String title) {
		super.setHeaderTitle(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange);
		AppPreferences.getInstanceFromApp().addActivity(this);
		setHeaderTitle(getResources().getString(R.string.exchange_title));
		emptyView=findViewById(R.id.empty_view_layout);
		
		listView=(XListView)findViewById(R.id.exchange_listview);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		button=(Button)emptyView.findViewById(R.id.empty_view_button);
		titleText=(TextView)findViewById(R.id.empty_view_title);
		subtitleText=(TextView)findViewById(R.id.empty_view_subtitle);
		icon=(ImageView)findViewById(R.id.empty_view_image);
		// The empty view stays hidden until a callback calls updateEmptyView.
		emptyView.setVisibility(View.GONE);
		requestExchanges();
		button.setOnClickListener(new MyExchangeClickListener(this));
	}
	@Override
	public void onRefresh() {
		refreshing = true;
		// The refresh indicator is stopped at once, and stopRefreshAndLoad stops it again when the
		// callback arrives.
		listView.stopRefresh();
		// While a request is pending, the gesture is dropped rather than queued.
		if (canRequest) {
			requestExchanges();
			canRequest = false;
		}
	}

	@Override
	public void onLoadMore() {
		refreshing = true;
		pageOffset=0;
		listView.stopLoadMore();
		if (canRequest) {
			requestExchanges();
			canRequest = false;
		}
	}
	
	/**
	 * Picks icon, texts and button label by loadFailed, then always makes the empty view visible.
	 */
	public void updateEmptyView()
	{
		if(loadFailed){
			icon.setBackgroundResource(R.drawable.ic_refresh);
			titleText.setText(R.string.tips_network_error_title);
			subtitleText.setText(R.string.tips_refresh);
			button.setText(R.string.btn_text_refresh_title);
			
		}else{
			icon.setBackgroundResource(R.drawable.bg_coupon);
			titleText.setText(R.string.tips_gift_empty_title);
			subtitleText.setText(R.string.tips_gift_empty_content);
			button.setText(R.string.btn_text_exchange_title);
		}
		emptyView.setVisibility(View.VISIBLE);
	}
	
}
