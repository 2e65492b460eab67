/*
 * Click handler that asks the owning ShareCartView to share by email, passing true as the first
 * argument.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.sharesdk.system.email.Email;

class ShareCartEmailClickListener implements View.OnClickListener {
	final ShareCartView cart;

	ShareCartEmailClickListener(ShareCartView cart) {
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		cart.share(true, Email.NAME);
	}
}
