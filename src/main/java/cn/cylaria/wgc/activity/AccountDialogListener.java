/*
 * Handles the logout confirmation dialog of AccountActivity. Every button closes the dialog, and
 * only the confirm button hides the logout row and calls logout.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.shop.widget.DialogClickListener;

class AccountDialogListener implements DialogClickListener {
	final AccountActivity activity;

	AccountDialogListener(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(View v) {
		// The dialog is dismissed before the id is checked, so cancel and confirm both close it.
		activity.logoutDialog.dismiss();
		switch (v.getId()) {
		case R.id.btn_alert_confirm:
			activity.layoutLogout.setVisibility(View.GONE);
			activity.logout();
			break;
		default:
			break;
		}
	}
}
