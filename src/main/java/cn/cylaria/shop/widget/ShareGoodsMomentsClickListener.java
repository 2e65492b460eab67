/*
 * Click handler that shares the goods to WeChat Moments through ShareGoodsView.share only when
 * WeChat is installed; otherwise it shows a not-installed toast and shares nothing.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.wechat.moments.WechatMoments;

class ShareGoodsMomentsClickListener implements View.OnClickListener {
	final ShareGoodsView goodsView;

	ShareGoodsMomentsClickListener(ShareGoodsView goodsView) {
		this.goodsView = goodsView;
	}
	
	@Override
	public void onClick(View view) {
		if (AppUtils.isWeChatInstalled(goodsView.getContext()))
			goodsView.share(true, WechatMoments.NAME);
		else
			ToastUtil.showToast(goodsView.getContext(), R.string.not_install_wechat);
	}
}
