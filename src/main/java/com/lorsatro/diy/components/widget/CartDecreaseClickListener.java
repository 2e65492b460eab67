/*
 * Lowers a cart item's quantity by one but keeps it at least 1: for example 3 becomes 2, while a
 * click at 1 changes nothing.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

import com.lorsatro.diy.order.CartManager;

class CartDecreaseClickListener implements View.OnClickListener {
	final CartItemView cartView;

	CartDecreaseClickListener(CartItemView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onClick(View v) {
		if (cartView.cart.getProductCount() > 1) {
			int count = cartView.cart.getProductCount() - 1;
			cartView.cart.setProductCount(count);
			cartView.quantityText.setText(String.valueOf(count).trim());
			// Persists the new count under the cart name, then refreshes the displayed price.
			CartManager.updateProductCount(cartView.cart.getCartName(), count);

			cartView.updatePrice();
		}
	}
}
