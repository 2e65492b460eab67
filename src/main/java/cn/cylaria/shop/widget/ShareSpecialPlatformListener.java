/*
 * Share SDK result callback for ShareSpecialView that turns each outcome, whether error,
 * completion or cancellation, into a toast using the view's context.
 */
package cn.cylaria.shop.widget;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareSpecialPlatformListener implements PlatformActionListener {
	final ShareSpecialView specialView;

	ShareSpecialPlatformListener(ShareSpecialView specialView) {
		this.specialView = specialView;
	}
	
	/**
	 * The same failure message is shown for every platform and exception; the arguments are not
	 * inspected.
	 */
	@Override
    public void onError(Platform platform, int action, Throwable t) {
    	ToastUtil.showToast(specialView.getContext(), R.string.share_failed);
    }
    
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    	ToastUtil.showToast(specialView.getContext(), R.string.share_success);
    }

	@Override
	public void onCancel(Platform platform, int i) {
		ToastUtil.showToast(specialView.getContext(), R.string.share_canceled);
	}
}
