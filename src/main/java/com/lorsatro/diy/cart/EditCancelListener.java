/*
 * Leaves CartFragment's edit mode and discards its removals. carts is rebuilt from displayedCarts,
 * and selectedNames, where CartMessageHandler2 records removed cart names, is cleared. When the
 * fragment is not editable, the click also finishes the host activity.
 */
package com.lorsatro.diy.cart;

import android.view.View;

import cn.cylaria.app.R;

import com.lorsatro.diy.model.Cart;

class EditCancelListener implements View.OnClickListener {

	final CartFragment owner;

	EditCancelListener(CartFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		if (owner.editable) {
			owner.headerImage.setVisibility(View.VISIBLE);
		} else {
			owner.getActivity().finish();
		}
		owner.titleText.setVisibility(View.GONE);
		owner.priceText.setText(R.string.shopping_cart_total_price_label);
		owner.initialized = false;
		owner.selectedNames.clear();
		owner.carts.clear();
		for (Cart cart : owner.displayedCarts) {
			owner.carts.add(cart);
		}
		owner.adapter.setShowRemove(owner.initialized);
		owner.adapter.setItems(owner.carts);
		owner.adapter.notifyDataSetChanged();
		owner.footerView.setVisibility(View.VISIBLE);
		owner.statusText.setVisibility(View.VISIBLE);
	}
	
}
