/*
 * Posts message 100 with the bound order when the pay button is tapped; the upload button uses
 * 101, and a null handler drops the click.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

class OrderPayClickListener implements View.OnClickListener {
	final OrderView orderView;

	OrderPayClickListener(OrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public void onClick(View v) {
		if (orderView.handler != null) {
			orderView.handler.sendMessage(orderView.handler.obtainMessage(100, orderView.order));
		}
	}
}
