/*
 * Shares to the platform named in the activity's platform field when it matches one of five known
 * platform names. Any other value, null included, does nothing.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

class PlatformSelectListener implements View.OnClickListener {

	final WeiboSendActivity activity;

	PlatformSelectListener(WeiboSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// The constant is the receiver of equals, so a null platform field just fails every test
		// instead of throwing.
		if (SinaWeibo.NAME.equals(activity.platform)) {
			activity.shareToPlatform(SinaWeibo.NAME);
		} else if (TencentWeibo.NAME.equals(activity.platform)) {
			activity.shareToPlatform(TencentWeibo.NAME);
		} else if (QZone.NAME.equals(activity.platform)) {
			activity.shareToPlatform(QZone.NAME);
		} else if (Facebook.NAME.equals(activity.platform)) {
			activity.shareToPlatform(Facebook.NAME);
		} else if (Instagram.NAME.equals(activity.platform)) {
			activity.shareToPlatform(Instagram.NAME);
		}
	}
}
