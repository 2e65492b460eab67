/*
 * Click handler for a share button on ShareSpecialView that acts on whichever radio button is
 * checked in the view's radio group. QZone, Sina Weibo and Tencent Weibo go through openWeiboSend,
 * while WeChat friends and Moments go through share after an install check.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

class ShareSpecialClickListener implements View.OnClickListener {
	final ShareSpecialView specialView;

	ShareSpecialClickListener(ShareSpecialView specialView) {
		this.specialView = specialView;
	}
	
	@Override
	public void onClick(View view) {
		// If no radio button is checked (the id is then -1) or the id matches no case, the click
		// does nothing.
		switch (specialView.radioGroup.getCheckedRadioButtonId()) {
		case R.id.share_special_qzone:
			specialView.openWeiboSend(QZone.NAME);
			break;
			
		case R.id.share_special_wechat:
			// Without WeChat installed only a toast appears and nothing is shared.
			if (AppUtils.isWeChatInstalled(specialView.getContext()))
				specialView.share(true, Wechat.NAME);
			else
				ToastUtil.showToast(specialView.getContext(), R.string.not_install_wechat);
			break;
			
		case R.id.share_special_wechat_moments:
			if (AppUtils.isWeChatInstalled(specialView.getContext()))
				specialView.share(true, WechatMoments.NAME);
			else
				ToastUtil.showToast(specialView.getContext(), R.string.not_install_wechat);
			break;
			
		case R.id.share_special_sina:
			specialView.openWeiboSend(SinaWeibo.NAME);
			break;
			
		case R.id.share_special_tencent:
			specialView.openWeiboSend(TencentWeibo.NAME);
			break;
		}
	}

}
