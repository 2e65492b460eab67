/*
 * Lists the user's paid orders and lets one be shared through a slide-in share panel. onCreate
 * builds the views and creates the list adapter with a Handler whose callback is
 * OrderDetailHandler. It then sets up the share panel and asks ServerApi for "PAID" orders, whose
 * result arrives through the onRequest callbacks that refill the orders list and the adapter.
 * toggleShareCart picks an image for the chosen order, loads the share data from AppPreferences
 * into the ShareCartView, and opens or closes the panel.
 */
package com.lorsatro.diy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.ServerApi;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.OrderProductList;
import cn.cylaria.dg.api.javabeans.OrderQueryData;
import cn.cylaria.dg.api.javabeans.ShareCartData;
import cn.cylaria.dg.util.PanelAnimations;
import cn.cylaria.shop.widget.ShareCartView;
import cn.cylaria.shop.widget.TopNavigation;
import cn.sharesdk.framework.PlatformActionListener;

import com.lorsatro.diy.components.adapter.OrderQueryConfigAdapter;
import com.lorsatro.diy.order.FileStore;
import com.lorsatro.diy.order.OrderHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity{

	private Handler handler;
	private OrderQueryConfigAdapter adapter;
	private ListView listView;
	/**
	 * Reused across responses: each successful query clears and refills it, then hands it to the
	 * adapter.
	 */
	List<OrderQueryData> orders = new ArrayList<OrderQueryData>();
	
	//Share relation
	RelativeLayout shareLayout;
	private Button shareButton;
	private View shareMask;
	private ShareCartView shareCartView;
	private PlatformActionListener platformListener;
	
	/**
	 * Both prepares the share content and toggles the panel, so calling it while the panel is open
	 * hides the panel.
	 */
	void toggleShareCart(OrderQueryData d){
		String filePath = null;
		try {
			// Export a .jpg copy of the order's non-image file to share
			File orderPath = OrderHandler.getStorageDir("order/"+d.getOrder_id()+"/1");
			File[] children = orderPath.listFiles();
			String psdName = null;
			if (children !=null) {
				// When several files qualify, the last one listed wins; listFiles gives no set
				// order, so which file that is may vary.
				for (File chilFile : children) {
					if (!chilFile.isDirectory() 
							&& !chilFile.getName().contains(".jpg")
							&& !chilFile.getName().contains(".png")) {
						psdName = chilFile.getName();
					}
				}
			}
			// The copy gets ".jpg" appended to the whole name, so "design.psd" becomes
			// "design.psd.jpg" in the same folder; filePath is set before the copy runs.
			if(psdName != null && true) {
				String newFile = orderPath+"/"+psdName+".jpg";
				filePath = newFile;
				FileStore.copyFile(orderPath + "/" + psdName, newFile);
			}
		} catch (Exception e) {
		}
		
		// Falls back to the first product's thumbnail, which relies on the order having at least
		// one product.
		if (filePath == null){
			OrderProductList p = (OrderProductList) d.getProduct_list().get(0);
			filePath = p.getThumbnail();
		}
		
		ShareCartData cartData = AppPreferences.getInstanceFromApp().getDiyShare((Context) this);
		// The "1" is passed through unchanged to ShareCartView.
		shareCartView.setShareData(cartData.getShare_url(),cartData.getShare(),filePath, "1",platformListener);
		// GONE means the panel is closed, so it opens; any other visibility closes it. Both
		// animations run for 300 ms.
		if(shareLayout.getVisibility() == View.GONE){
			PanelAnimations.showPanel(shareLayout, 300);
		}else{
			PanelAnimations.hidePanel(shareLayout, 300);
		}
	}
	
	private void initShareViews(){
		shareLayout = (RelativeLayout)findViewById(R.id.rl_cart_share);
		shareMask = findViewById(R.id.view_action_mask);
		shareCartView = (ShareCartView)findViewById(R.id.scv_cart_share);
		shareButton = (Button) findViewById(R.id.btn_cart_share);
		
		// The share button and the dimming mask each get their own listener class that holds this
		// activity.
		shareButton.setOnClickListener(new OrderDetailFirstClickListener(this));
		shareMask.setOnClickListener(new OrderDetailSecondClickListener(this));
		
		
		platformListener = new OrderDetailShareCallback(this);
	}
	
	private void showEmptyText(){
		((TextView) findViewById(android.R.id.empty)).setText(R.string.no_orders);
	}
	
	@Override
	public void onRequestSuccess(ApiRequest request, ApiResponse response) {
		super.onRequestSuccess(request, response);
		DataArrayResponse r = (DataArrayResponse) response;
		// A null data array keeps the previous list. The empty text is set either way, but as the
		// list's empty view it shows only when the list has no rows.
		if (r.getData() != null) {
			orders.clear();
			for(Object o : r.getData()){
				OrderQueryData data = (OrderQueryData)o;
				orders.add(data);
			}
			adapter.setItems(orders);
			adapter.notifyDataSetChanged();
		}
		showEmptyText();
	}
	
	@Override
	public void onRequestFailure(ApiRequest request, String msg) {
		super.onRequestFailure(request, msg);
		showEmptyText();
	}
	
	@Override
	public void onRequestError(ApiRequest request, Throwable exception) {
		super.onRequestError(request, exception);
		showEmptyText();
	}
	
	public void setTopTitle(String title) {
        // Assigns the inherited topNavigation field, which initView then reads back through
        // getTopNavigation.
        topNavigation = (TopNavigation) findViewById(R.id.layoutTitleBar);
        topNavigation.setMiddleText(title);
        topNavigation.showLeftIcon();
        topNavigation.findViewById(R.id.btnLeftActKey).setOnClickListener(new OrderDetailActionClickListener(this));
    }
	
	public void initView() {
        // The layout must be set before any findViewById, which is why onCreate calls initView
        // before initList and initShareViews.
        setContentView(R.layout.order_detail_activity);
        setTopTitle(getString(R.string.my_orders));
        getTopNavigation().showRightIcon();
        ((ImageView) getTopNavigation().findViewById(R.id.btnRightBottomActKey)).setImageResource(R.drawable.share);
        getTopNavigation().findViewById(R.id.btnRightBottomActKey).setOnClickListener(
              new OrderDetailClickListener(this));
        listView = (ListView) findViewById(R.id.orders_list);
    }
	
	public void initList() {
		// handler must already exist here; onCreate creates it before calling initList.
		adapter = new OrderQueryConfigAdapter(this,handler);
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(android.R.id.empty));
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// After the normal back handling, AppPreferences closes the activities it tracks; if its
		// count of other activities is then 1, MainActivity is started.
		AppPreferences.getInstanceFromApp().finishActivities();
		if(AppPreferences.getInstanceFromApp().getOtherActivityCount()==1){
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler(new OrderDetailHandler(this));
		initView();
		initList();
		initShareViews();
		// The "OrderDetailActivity" tag goes along with the request, and results come back to this
		// activity's onRequest callbacks.
		ServerApi.getInstance((Context) this).queryOrders(this, "OrderDetailActivity", "PAID");
		AppPreferences.peekInstance().addActivity(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The share panel starts closed on every resume.
		PanelAnimations.hidePanel(shareLayout, 300);
	}
}
