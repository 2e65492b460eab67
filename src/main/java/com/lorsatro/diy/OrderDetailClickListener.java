package com.lorsatro.diy;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The share button in the title bar: opens or closes the share panel for the first order listed.
 * With no orders listed it does nothing.
 */
class OrderDetailClickListener implements OnClickListener {

	final OrderDetailActivity activity;

	OrderDetailClickListener(OrderDetailActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (!activity.orders.isEmpty()) {
			activity.toggleShareCart(activity.orders.get(0));
		}
	}
}
