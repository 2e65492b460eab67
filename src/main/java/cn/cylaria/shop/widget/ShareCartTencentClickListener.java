/*
 * Click handler whose target depends on the app channel: China builds call the cart's
 * openWeiboSend with Tencent Weibo, others share to WeChat Moments with false as the first
 * argument, or show a toast when WeChat is missing.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

class ShareCartTencentClickListener implements View.OnClickListener {
	final ShareCartView cart;

	ShareCartTencentClickListener(ShareCartView cart) {
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		if (AppUtils.isChinaChannel(cart.getContext())) {
			cart.openWeiboSend(TencentWeibo.NAME);
		} else {
			if (AppUtils.isWeChatInstalled(cart.getContext()))
				cart.share(false, WechatMoments.NAME);
			else
				ToastUtil.showToast(cart.getContext(), R.string.not_install_wechat);
		}
	}
}
