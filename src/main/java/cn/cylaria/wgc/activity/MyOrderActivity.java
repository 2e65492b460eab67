/*
 * Shows a list of orders fetched from the server. onCreate builds the title bar, the list and its
 * adapter, then asks ServerApi for orders with the argument "ALL", passing this activity as the
 * callback. The reply comes back through onSuccess, onText or onFailure. onSuccess copies the
 * returned items into the orders list and hands that list to the adapter. Every path sets up the
 * empty-view prompt again, and the ListView shows the android.R.id.empty view whenever the adapter
 * has no rows.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.OrderQueryData;
import cn.cylaria.dg.api.javabeans.OrderQueryRequest;
import cn.cylaria.dg.util.AppUtils;

import com.lorsatro.diy.components.adapter.OrderQueryAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

	private ListView orderList;
	/**
	 * The same list is reused for every reply: it is cleared and refilled in onSuccess, so it
	 * holds only the latest result.
	 */
	private List<OrderQueryData> orders;
	private OrderQueryAdapter orderAdapter;
	/**
	 * Looked up by R.id.empty, which is a different id from the android.R.id.empty view used by
	 * setupEmptyView and the ListView.
	 */
	private TextView emptyText;

	/**
	 * Each call sets the prompt text again and attaches a new click listener, replacing the one
	 * set before.
	 */
	private void setupEmptyView() {
		((TextView) findViewById(android.R.id.empty)).setText(R.string.myorder_empty_prompt);
		((TextView) findViewById(android.R.id.empty)).setOnClickListener(new MyOrderCustomizeClickListener(this));
	}

	@Override
	public void onSuccess(ApiRequest req, ApiResponse res) {
		super.onSuccess(req, res);
		// Only order-query replies touch the list. Any other request skips to the empty-view
		// setup.
		if (req instanceof OrderQueryRequest) {
			// The cast assumes that order queries are answered with a DataArrayResponse.
			DataArrayResponse dar = (DataArrayResponse) res;
			if (dar.getData() != null) {
				// The list is cleared before filling, so a repeated query replaces the rows
				// instead of adding to them; an earlier 3 orders followed by a reply of 2 leaves
				// 2.
				orders.clear();
				for (Iterator i = ((List) dar.getData()).iterator(); i.hasNext();)
					orders.add((OrderQueryData) i.next());

				orderAdapter.setItems(orders);
				orderAdapter.notifyDataSetChanged();
			} else {
				// A null payload counts as no orders. The adapter is emptied only if it still has
				// rows, which lets the empty view appear.
				if (!orderAdapter.isEmpty()) {
					orderAdapter.clear();
					orderAdapter.notifyDataSetChanged();
				}
				setupEmptyView();
			}
		}
		setupEmptyView();
	}

	@Override
	public void onText(ApiRequest req, String text) {
		super.onText(req, text);
		setupEmptyView();
		// 订单查询返回文本时，清除用户数据
		if (req instanceof OrderQueryRequest) {
			if (text != null) {
				AppUtils.clearUserData(this);
			}
		}
	}

	@Override
	public void onFailure(ApiRequest req, Throwable error) {
		super.onFailure(req, error);
		setupEmptyView();
	}

	@Override
	public void onBackPressed() {
		// When getOtherActivityCount returns 1, MainActivity is opened before this screen
		// finishes; otherwise the screen only finishes.
		if (AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1) {
			openActivity(MainActivity.class);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorder);
		AppPreferences prefs = AppPreferences.getInstanceFromApp();
		// Adds this activity to the activities tracked by AppPreferences.
		prefs.addActivity(this);
		orders = new ArrayList<OrderQueryData>();

		setTitleText(getString(R.string.title_order));
		((ImageView) getTitleBar().findViewById(R.id.btn_right)).setImageResource(R.drawable.my_order_info_nor);
		getTitleBar().findViewById(R.id.btn_right).setOnClickListener(new MyOrderClickListener(this));

		emptyText = (TextView) findViewById(R.id.empty);
		// R.id.empty gets its own click listener here, while setupEmptyView later puts a different
		// listener on android.R.id.empty.
		emptyText.setOnClickListener(new MyOrderTaobaoClickListener(this));

		orderList = (ListView) findViewById(R.id.order_list);
		orderAdapter = new OrderQueryAdapter(this);
		orderList.setAdapter(orderAdapter);
		// The empty view is set before the query is sent, so it controls what is shown until rows
		// arrive.
		orderList.setEmptyView(findViewById(android.R.id.empty));

		// Asynchronous; the tag "MyOrderActivity" groups this request.
		ServerApi.getInstance(this).queryOrders(this, "MyOrderActivity", "ALL");
	}

}
