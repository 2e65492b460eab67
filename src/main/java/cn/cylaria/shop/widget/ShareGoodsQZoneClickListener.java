/*
 * Click handler that passes the QZone platform name to the goods view's openWeiboSend, with no
 * install check.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.sharesdk.tencent.qzone.QZone;

class ShareGoodsQZoneClickListener implements View.OnClickListener {
	final ShareGoodsView goodsView;

	ShareGoodsQZoneClickListener(ShareGoodsView goodsView) {
		this.goodsView = goodsView;
	}
	
	@Override
	public void onClick(View view) {
		goodsView.openWeiboSend(QZone.NAME);
	}
}
