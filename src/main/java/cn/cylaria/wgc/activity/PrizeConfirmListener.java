/*
 * Handles the buttons of the activity's waitDialog. Any button closes it, and the exchange button
 * additionally sets the global exit flag and finishes activities, but only when the listener was
 * built with needLogout.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.shop.widget.InputDialogListener;

class PrizeConfirmListener implements InputDialogListener {
	final PrizeDetailInfoActivity activity;
	/**
	 * Fixed at construction. When it is false, the exchange button only dismisses the dialog.
	 */
	private final boolean needLogout;

	PrizeConfirmListener(PrizeDetailInfoActivity activity, boolean needLogout) {
		this.activity = activity;
		this.needLogout = needLogout;
	}

	@Override
	public void onButtonClick(View v) {
		activity.waitDialog.dismiss();
		switch (v.getId()) {
		case R.id.btn_exchange:
			if (needLogout) {
				AppFlags.exitRequested = true;
				AppPreferences.getInstanceFromApp().finishActivities();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckChanged(boolean isRemeber) {

	}
}
