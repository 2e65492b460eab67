/*
 * Routes clicks on the about screen's rows to the owning AboutWgcActivity: one calls followWeibo,
 * one shares to WechatMoments, and one opens BusinessActivity.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ShareUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.wechat.moments.WechatMoments;

class AboutWgcClickListener implements View.OnClickListener {
	final AboutWgcActivity activity;

	AboutWgcClickListener(AboutWgcActivity activity) {
		this.activity = activity;
	}

    @Override
	public void onClick(View v) {
		// Clicks on any view whose id is not one of these three are ignored.
		switch (v.getId()) {
		case R.id.layout_follow_weibo:
			activity.followWeibo();
			break;

		case R.id.layout_share:
			// The share goes out silently with the activity's shareUrl, shareText and shareImage
			// only when AppUtils.isWeChatInstalled is true. Otherwise a toast is shown and nothing
			// is shared.
			if (AppUtils.isWeChatInstalled(activity)) {
				ShareUtils.showShareSilent(true, WechatMoments.NAME, activity, activity.shareUrl, activity.shareText,
				        activity.shareImage);
			} else {
				ToastUtil.showToast(activity, R.string.toast_wechat_not_installed);
			}
			break;

		case R.id.layout_contact:
			activity.openActivity(BusinessActivity.class);
			break;
		}
	}
}
