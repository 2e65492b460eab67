/*
 * Starts checkout from the cart screen. It gathers the names of the selected carts and rejects an
 * empty selection or more than ten. A user without a stored user id is sent to LogonActivity with
 * request code 100; otherwise the selection is submitted as an order once prices have been
 * queried.
 */
package com.lorsatro.diy.cart;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.LogonActivity;
import cn.cylaria.dg.util.ToastUtil;

import com.lorsatro.diy.model.Cart;

import java.util.ArrayList;

class CheckoutClickListener implements View.OnClickListener {

	final CartFragment owner;

	CheckoutClickListener(CartFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		// The status text is set to the price-updating message before any check, so it changes
		// even when the click is then rejected.
		owner.statusText.setText(R.string.shopping_cart_price_updating);
		ArrayList<String> selectedNames = new ArrayList<String>();
		for (Cart cart : owner.carts) {
			if (cart.ismIsSelected()) {
				selectedNames.add(cart.getCartName());
			}
		}
		if (selectedNames.size() <= 0) {
			Toast.makeText(owner.getActivity(), R.string.shopping_cart_empty01,
					Toast.LENGTH_SHORT).show();
		} else if (selectedNames.size() > 10) {
			ToastUtil.showToast(owner.getActivity(),
					R.string.shopping_cart_uplimit_tips);
		} else {
			if (AppPreferences.getInstanceFromApp().getUserId2() != null) {
				// While priceQueried is false, a click by a logged-in user with a valid selection
				// does nothing.
				if (owner.priceQueried) {
					owner.submitOrder(selectedNames);
				}
			} else {
				final Intent intent = new Intent(owner.getActivity(),
						LogonActivity.class);
				owner.startActivityForResult(intent, 100);
			}
		}
	}
	
}
