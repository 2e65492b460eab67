/*
 * Posts message 400 with the whole cart object, not just its name, to the item's handler; nothing
 * happens when the handler is null.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

class CartProductClickListener implements View.OnClickListener {
	final CartItemView cartView;

	CartProductClickListener(CartItemView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onClick(View v) {
		if (cartView.handler != null) {
			cartView.handler.sendMessage(cartView.handler.obtainMessage(400,
					cartView.cart));
		}
	}
}
