/*
 * Opens a full-image preview of the cart item's cover when tapped, reading the context and cart
 * from the CartItemView it was built for.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

import cn.cylaria.shop.widget.ImagePreviewDialog;

class CartCoverClickListener implements View.OnClickListener {
	final CartItemView cartView;

	CartCoverClickListener(CartItemView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onClick(View v) {
		ImagePreviewDialog viewDialog = new ImagePreviewDialog(cartView.context);
		viewDialog.setImage(cartView.cart.getmCover());
		viewDialog.show();
	}

}
