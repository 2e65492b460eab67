/*
 * Posts message 200 carrying the cart name to the item view's handler, the same code and payload
 * CartRemoveClickListener sends; the click is ignored while no handler is set.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

class CartNameClickListener implements View.OnClickListener {
	final CartItemView cartView;

	CartNameClickListener(CartItemView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onClick(View v) {
		if (cartView.handler != null) {
			cartView.handler.sendMessage(cartView.handler.obtainMessage(200,
					cartView.cart.getCartName()));
		}
	}
}
