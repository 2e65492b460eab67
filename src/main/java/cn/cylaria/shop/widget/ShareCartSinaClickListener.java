/*
 * Click handler whose target depends on the app channel: China builds call the cart's
 * openWeiboSend with Sina Weibo, others share to WeChat friends, or show a toast when WeChat is
 * not installed.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

class ShareCartSinaClickListener implements View.OnClickListener {
	final ShareCartView cart;

	ShareCartSinaClickListener(ShareCartView cart) {
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		if (AppUtils.isChinaChannel(cart.getContext())) {
			cart.openWeiboSend(SinaWeibo.NAME);
		} else {
			if (AppUtils.isWeChatInstalled(cart.getContext()))
				cart.share(true, Wechat.NAME);
			else
				ToastUtil.showToast(cart.getContext(), R.string.not_install_wechat);
		}
	}
}
