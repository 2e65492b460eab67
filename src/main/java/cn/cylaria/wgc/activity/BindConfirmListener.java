/*
 * Dialog button callback that remembers the platform and checkbox a confirmation dialog was opened
 * for. When the user confirms, it asks the activity to bind that platform.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.widget.CheckedTextView;

import cn.cylaria.app.R;
import cn.cylaria.shop.widget.ActionDialog;
import cn.cylaria.shop.widget.DialogClickListener;
import cn.sharesdk.framework.Platform;

class BindConfirmListener implements DialogClickListener {

	final BindSettingActivity activity;
	private final ActionDialog dialog;
	private final Platform platform;
	private final CheckedTextView checkedView;

	BindConfirmListener(BindSettingActivity activity, ActionDialog dialog,
			Platform platform, CheckedTextView checkedView) {
		this.activity = activity;
		this.dialog = dialog;
		this.platform = platform;
		this.checkedView = checkedView;
	}

	@Override
	public void onButtonClick(View v) {
		// The dialog is dismissed before the id check, so any button closes it; only
		// btn_alert_confirm goes on to bind.
		dialog.dismiss();
		switch (v.getId()) {
		case R.id.btn_alert_confirm:
			activity.bindPlatform(platform, checkedView);
			break;
		}
	}
}
