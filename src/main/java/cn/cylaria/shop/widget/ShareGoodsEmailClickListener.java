/*
 * Click handler that asks the owning ShareGoodsView to share by email, passing true as the first
 * argument.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.sharesdk.system.email.Email;

class ShareGoodsEmailClickListener implements View.OnClickListener {
	final ShareGoodsView goodsView;

	ShareGoodsEmailClickListener(ShareGoodsView goodsView) {
		this.goodsView = goodsView;
	}
	
	@Override
	public void onClick(View view) {
		goodsView.share(true, Email.NAME);
	}
}
