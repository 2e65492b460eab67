/*
 * Decides what the prize button does in PrizeDetailInfoActivity while resultLayout is visible. The
 * checks run in order. With no user id it opens LogonActivity for request code 1. An unknown
 * contactType shows a notice, and a missing or insufficient score shows the prize dialog. Type 1
 * with no saved address shows the confirm dialog, and every other case opens the contact dialog.
 * When resultLayout is not visible, the press finishes activities instead.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

class PrizeBuyClickListener implements View.OnClickListener {
	final PrizeDetailInfoActivity activity;

	PrizeBuyClickListener(PrizeDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.resultLayout.getVisibility() == View.VISIBLE) {
			if (TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserId2())) {
				Intent intent = new Intent(activity, LogonActivity.class);
				activity.startActivityForResult(intent, 1);
			} else if ((activity.contactType != 1) && (activity.contactType != 2) && (activity.contactType != 3))
				ToastUtil.showToast(activity, activity.getString(R.string.prize_notice_invalid));
			else if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getTotalScore())) {
				// The stored score is text. For example, a total of 80 against a prizeScore of 100
				// shows the prize dialog rather than the contact step.
				if (Integer.parseInt(AppPreferences.getInstanceFromApp().getTotalScore()) < activity.prizeScore)
					activity.showPrizeDialog();
				else if ((TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getAddress()))
						&& (activity.contactType == 1))
					activity.showConfirmDialog();
				else
					activity.showContactDialog();
			} else
				activity.showPrizeDialog();
		} else
			AppPreferences.getInstanceFromApp().finishActivities();
	}
}
