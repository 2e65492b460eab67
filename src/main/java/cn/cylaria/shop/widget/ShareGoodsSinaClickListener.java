/*
 * Click handler that passes the Sina Weibo platform name to the goods view's openWeiboSend, with
 * no install check.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;

class ShareGoodsSinaClickListener implements View.OnClickListener {
	final ShareGoodsView goodsView;

	ShareGoodsSinaClickListener(ShareGoodsView goodsView) {
		this.goodsView = goodsView;
	}
	
	@Override
	public void onClick(View view) {
		goodsView.openWeiboSend(SinaWeibo.NAME);
	}
}
