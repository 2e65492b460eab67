/*
 * Posts message 100 carrying the cart name to the item view's handler; the click does nothing
 * until a handler has been set.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

class CartSelectClickListener implements View.OnClickListener {
	final CartItemView cartView;

	CartSelectClickListener(CartItemView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onClick(View v) {
		if (cartView.handler != null) {
			cartView.handler.sendMessage(cartView.handler.obtainMessage(100,
					cartView.cart.getCartName()));
		}
	}
}
