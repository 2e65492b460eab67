/*
 * Receives the outcome of a ShareSDK platform action for CartFragment. Each outcome (cancel,
 * complete or error) hides shareLayout with PanelAnimations.hidePanel at a duration argument of
 * 300, then shows a long toast naming that outcome. The platform, action and returned data are not
 * used.
 */
package com.lorsatro.diy.cart;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.PanelAnimations;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener{
	
	final CartFragment owner;

	ShareActionListener(CartFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		PanelAnimations.hidePanel(owner.shareLayout, 300);
		ToastUtil.showLongToast(owner.getActivity(), R.string.share_canceled);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> data) {
		PanelAnimations.hidePanel(owner.shareLayout, 300);
		ToastUtil.showLongToast(owner.getActivity(), R.string.share_succeeded);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		PanelAnimations.hidePanel(owner.shareLayout, 300);
		ToastUtil.showLongToast(owner.getActivity(), R.string.share_failed);
	}
	
}
