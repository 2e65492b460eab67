/*
 * Adapter that shows carts as CartItemView rows, reusing recycled views and passing each row the
 * shared handler and the remove flag.
 */
package com.lorsatro.diy.components.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.lorsatro.diy.components.widget.CartItemView;
import com.lorsatro.diy.model.Cart;

public class CartAdapter extends BaseListAdapter<Cart> {
	
	public CartAdapter(Context con, Handler handler) {
		super(con, handler);
	}
	
	/**
	 * Read on every getView, so a change shows once rows are bound again.
	 */
	private boolean showRemove;
	
	public void setShowRemove(boolean showRemove) {
		this.showRemove = showRemove;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views must be CartItemView instances, or this cast throws.
		CartItemView cartItemView = (CartItemView) convertView;
		if (cartItemView == null) {
			cartItemView = new CartItemView(context);
		}
		cartItemView.setHandler(handler);
		cartItemView.setShowRemove(showRemove);
		
		Cart cart = getItem(position);
		cartItemView.bind(cart);
		return cartItemView;
	}
}
