/*
 * Posts message 200 with the cart name, the same code and payload as CartNameClickListener; the
 * click is skipped when no handler is set.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

class CartRemoveClickListener implements View.OnClickListener {
	final CartItemView cartView;

	CartRemoveClickListener(CartItemView cartView) {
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
