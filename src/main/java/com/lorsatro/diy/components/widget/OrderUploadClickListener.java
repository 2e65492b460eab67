package com.lorsatro.diy.components.widget;

import android.view.View;

class OrderUploadClickListener implements View.OnClickListener {
	final OrderView orderView;

	OrderUploadClickListener(OrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public void onClick(View v) {
		// Posts what 101 with the bound order. Without a handler the tap is ignored.
		if (orderView.handler != null) {
			orderView.handler.sendMessage(orderView.handler.obtainMessage(101, orderView.order));
		}
	}
}
