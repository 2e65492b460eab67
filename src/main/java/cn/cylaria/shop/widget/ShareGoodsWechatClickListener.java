/*
 * Click handler that shares the goods to WeChat friends through ShareGoodsView.share only when
 * WeChat is installed; otherwise it shows a not-installed toast instead.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.wechat.friends.Wechat;

class ShareGoodsWechatClickListener implements View.OnClickListener {
	final ShareGoodsView goodsView;

	ShareGoodsWechatClickListener(ShareGoodsView goodsView) {
		this.goodsView = goodsView;
	}
	
	@Override
	public void onClick(View view) {
		if (AppUtils.isWeChatInstalled(goodsView.getContext()))
			goodsView.share(true, Wechat.NAME);
		else
			ToastUtil.showToast(goodsView.getContext(), R.string.not_install_wechat);
	}
}
