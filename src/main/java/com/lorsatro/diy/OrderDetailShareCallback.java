/*
 * Receives the outcome of a share from a platform. For cancel, success or error alike, it hides
 * the activity's share panel and shows a matching toast. The callbacks ignore which platform and
 * action they report on.
 */
package com.lorsatro.diy;

import cn.cylaria.dg.util.PanelAnimations;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class OrderDetailShareCallback implements PlatformActionListener {

	final OrderDetailActivity activity;
	
	OrderDetailShareCallback(OrderDetailActivity act) {
		activity = act;
	}
	
	public void onCancel(Platform arg0, int arg1) {
		PanelAnimations.hidePanel(activity.shareLayout, 300);
		ToastUtil.showToast(activity, R.string.share_canceled);
	}
	
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		PanelAnimations.hidePanel(activity.shareLayout, 300);
		ToastUtil.showToast(activity, R.string.share_completed);
	}
	
	/**
	 * The error object itself is discarded; only the toast tells the user the share failed.
	 */
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		PanelAnimations.hidePanel(activity.shareLayout, 300);
		ToastUtil.showToast(activity, R.string.share_failed);
	}
}
