/*
 * The adapter gets a Handler around OrderQueryHandler, so row buttons post back into this screen.
 * onResume sends the NOT_PAID query, and onRequestSuccess tells the replies apart by request type.
 * A delete reply lowers the stored not-paid count by one and queries again. Any other reply is
 * taken as the order list for the adapter.
 */
package com.lorsatro.diy;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.OrderDeleteRequest;
import cn.cylaria.dg.api.javabeans.OrderQueryData;
import cn.cylaria.shop.widget.ActionDialog;

import com.lorsatro.diy.components.adapter.OrderQueryHandlerAdapter;
import com.lorsatro.diy.order.OrderHandler;

/**
 * 待支付订单. Lists the user's unpaid orders from the server each time the screen shows. A row's
 * buttons post to OrderQueryHandler: 100 asks whether to cancel the order, 101 pays it.
 */
public class PayingActivity extends BaseActivity {

	private OrderQueryHandlerAdapter adapter;
	/** The cancel-order dialog; PaymentDialogListener dismisses it. */
	ActionDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paying);
		AppPreferences.peekInstance().addActivity(this);
		adapter = new OrderQueryHandlerAdapter(this, new Handler(new OrderQueryHandler(this)));
		ListView listView = (ListView) findViewById(R.id.activity_paying_list);
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(android.R.id.empty));
		findViewById(R.id.page_pay_cs).setOnClickListener(new PayingHelpClickListener(this));
		findViewById(R.id.btn_goshoping).setOnClickListener(new CustomizeClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Querying on each resume refreshes the list after another screen, such as payment, has
		// been on top.
		ServerApi.getInstance(this).queryOrders(this, "PayingActivity", "NOT_PAID");
	}

	static void showPayDialog(PayingActivity activity, Object order) {
		activity.loadingDialog = new ActionDialog(activity);
		activity.loadingDialog.setup(activity.getString(R.string.paying_cancel_order_tip),
				activity.getString(R.string.dialog_button_positive), activity.getString(R.string.dialog_button_negative), 0);
		activity.loadingDialog.show();
		activity.loadingDialog.setListener(new PaymentDialogListener(activity, order));
	}

	/** Cancels the order on the server and drops its local files. */
	static void cancelOrder(PayingActivity activity, String orderId, String orderNo) {
		// The local files are dropped right after the request is sent, without waiting for the
		// server's reply or its failure.
		ServerApi.getInstance(activity).deleteOrder(orderNo, activity, "PayingActivity");
		OrderHandler.deleteOrder(orderId);
	}

	@Override
	public void onRequestSuccess(ApiRequest request, ApiResponse response) {
		if (request instanceof OrderDeleteRequest) {
			AppPreferences prefs = AppPreferences.getInstanceFromApp();
			// The count is kept as a string, so it is parsed, lowered and written back: "3"
			// becomes "2".
			prefs.setNotPaid(String.valueOf(Integer.parseInt(prefs.getNotPaid()) - 1));
			ServerApi.getInstance(this).queryOrders(this, "PayingActivity", "NOT_PAID");
		} else {
			// Only queryOrders and deleteOrder are sent from here, so any reply that is not for a
			// delete is read as a list of orders.
			adapter.setItems(((DataArrayResponse<OrderQueryData>) response).getData());
		}
	}
}
