/*
 * Click handler that shares the cart through a plain ACTION_SEND intent instead of a share SDK
 * platform.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cylaria.app.AppPreferences;

class ShareCartIntentClickListener implements View.OnClickListener {
	final ShareCartView cart;

	ShareCartIntentClickListener(ShareCartView cart) {
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		Context context = cart.getContext();

		// Missing title and URL are filled from the stored share settings and written back onto
		// the cart, so later shares reuse them.
		if (cart.shareTitle == null) cart.shareTitle = AppPreferences.peekInstance().getDiyShare(context).getShare();
		if (cart.shareUrl == null) cart.shareUrl = AppPreferences.peekInstance().getDiyShare(context).getShare_url();

		Intent intent = new Intent(Intent.ACTION_SEND);
		if (!cart.imageUrl.contains("http://") && !cart.imageUrl.contains("https://") && (cart.imageUrl.contains(".jpg") || cart.imageUrl.contains(".png"))) {
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(cart.imageUrl));
			intent.setType("image/png");
		} else {
			intent.putExtra(Intent.EXTRA_SUBJECT, cart.shareTitle); /* 设置标题 */
			intent.putExtra(Intent.EXTRA_TEXT, cart.shareUrl); /* 设置内容 */
			intent.setType("text/plain");
		}
		context.startActivity(intent);
	}
}
