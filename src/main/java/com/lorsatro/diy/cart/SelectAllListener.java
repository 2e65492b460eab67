/*
 * Flips the select-all flag firstLoad, sets the footer icon to match, and applies the new value to
 * every cart in owner.carts before refreshing the adapter. LoadCartTask also reads firstLoad for
 * reloaded carts.
 */
package com.lorsatro.diy.cart;

import android.view.View;

import cn.cylaria.app.R;

import com.lorsatro.diy.model.Cart;

class SelectAllListener implements View.OnClickListener {

	final CartFragment owner;

	SelectAllListener(CartFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		if (owner.firstLoad) {
			owner.firstLoad = false;
			owner.footerImage.setImageResource(R.drawable.icon_unselected);
		} else {
			owner.firstLoad = true;
			owner.footerImage.setImageResource(R.drawable.icon_selected);
		}
		for (Cart cart : owner.carts) {
			cart.setmIsSelected(owner.firstLoad);
		}
		owner.adapter.setItems(owner.carts);
		owner.adapter.notifyDataSetChanged();
	}
	
}
