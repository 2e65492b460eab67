/*
 * Toggles CartFragment's edit mode, held in the initialized flag, and does nothing while
 * displayedCarts is empty.
 */
package com.lorsatro.diy.cart;

import android.view.View;

import cn.cylaria.app.R;

class EditToggleListener implements View.OnClickListener {

	final CartFragment owner;

	EditToggleListener(CartFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		if (!owner.displayedCarts.isEmpty()) {
			// Leaving edit mode passes selectedNames, the cart names removed while editing, to
			// loadPrices and shows the footer and status again. Entering it hides them and shows
			// the remove controls. headerImage is changed only when editable is true.
			if (owner.initialized) {
				if (owner.editable) {
					owner.headerImage.setVisibility(View.VISIBLE);
				}
				owner.titleText.setVisibility(View.GONE);
				owner.priceText.setText(R.string.shopping_cart_total_price_label);
				owner.initialized = false;
				owner.adapter.setShowRemove(owner.initialized);
				owner.loadPrices(owner.selectedNames);
				owner.footerView.setVisibility(View.VISIBLE);
				owner.statusText.setVisibility(View.VISIBLE);
			} else {
				if (owner.editable) {
					owner.headerImage.setVisibility(View.GONE);
				}
				owner.titleText.setVisibility(View.VISIBLE);
				owner.priceText.setText(R.string.shopping_cart_total_price_label_1);
				owner.initialized = true;
				owner.adapter.setShowRemove(owner.initialized);
				owner.footerView.setVisibility(View.GONE);
				owner.statusText.setVisibility(View.GONE);
			}
			owner.adapter.notifyDataSetChanged();
		}
	}
	
}
