/*
 * Handles the buttons and checkbox of a ScoreFragment result dialog: the exchange button shares to
 * WeChat Moments unless this is a friend dialog, and the checkbox stores the timed sign-in
 * setting.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ShareUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.InputDialogListener;
import cn.sharesdk.wechat.moments.WechatMoments;

class ShareDialogListener implements InputDialogListener {
	
	final ScoreFragment owner;
	private final boolean friend;
	private final String share_text;

	ShareDialogListener(ScoreFragment fragment, boolean isFriend, String shareText) {
		owner = fragment;
		friend = isFriend;
		share_text = shareText;
	}

	@Override
	public void onButtonClick(View view) {
		// The dialog is dismissed before the id is checked, so every button closes it.
		owner.resultDialog.dismiss();
		switch (view.getId()) {
		case R.id.btn_exchange:
			if (!friend) {
				// The constructor's text fills owner.shareText only when none is set, so a text
				// already there is kept.
				if (owner.shareText == null) {
					owner.shareText = share_text;
				}
				if (AppUtils.isWeChatInstalled(owner.getActivity())) {
					ShareUtils.showShareSilent(true, WechatMoments.NAME, owner.getActivity(), owner.shareUrl, owner.shareText, owner.shareImage);
				} else {
					// Without WeChat installed a toast replaces the share.
					ToastUtil.showToast(owner.getActivity(), R.string.not_install_wechat);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckChanged(boolean checked) {
		AppPreferences appPrefs = AppPreferences.getInstanceFromApp();
		appPrefs.setTimingSignIn(checked);
	}	
	
}
