/*
 * Raises a cart item's quantity by one up to a cap of 10: for example 9 becomes 10, and a click at
 * 10 changes nothing.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

import com.lorsatro.diy.order.CartManager;

class CartIncreaseClickListener implements View.OnClickListener {
	final CartItemView cartView;

	CartIncreaseClickListener(CartItemView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onClick(View v) {
		if (cartView.cart.getProductCount() < 10) {
			int count = cartView.cart.getProductCount() + 1;
			cartView.cart.setProductCount(count);
			cartView.quantityText.setText(String.valueOf(count).trim());
			// The model, the label and the CartManager record are all updated before updatePrice
			// recomputes the shown price.
			CartManager.updateProductCount(cartView.cart.getCartName(), count);

			cartView.updatePrice();
		}
	}
}
