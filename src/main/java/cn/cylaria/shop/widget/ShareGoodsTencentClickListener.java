/*
 * Click handler that passes the Tencent Weibo platform name to the goods view's openWeiboSend,
 * with no install check.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.sharesdk.tencent.weibo.TencentWeibo;

class ShareGoodsTencentClickListener implements View.OnClickListener {
	final ShareGoodsView goodsView;

	ShareGoodsTencentClickListener(ShareGoodsView goodsView) {
		this.goodsView = goodsView;
	}
	
	@Override
	public void onClick(View view) {
		goodsView.openWeiboSend(TencentWeibo.NAME);
	}
}
