package cn.cylaria.shop.widget;

import android.view.View;

import cn.cylaria.dg.util.AppUtils;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

/**
 * Seventh goods share button, as on the cart panel: China channels share to Sina Weibo at once,
 * others open the QZone editor.
 */
class GoodsSeventhButtonListener implements View.OnClickListener {
	final ShareGoodsView goodsView;

	GoodsSeventhButtonListener(ShareGoodsView goodsView) {
		this.goodsView = goodsView;
	}

	@Override
	public void onClick(View view) {
		if (AppUtils.isChinaChannel(goodsView.getContext())) {
			goodsView.share(true, SinaWeibo.NAME);
		} else {
			goodsView.openWeiboSend(QZone.NAME);
		}
	}
}
