package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.shop.widget.MessageDialogListener;

class ForgetPasswordDialogListener implements MessageDialogListener {

	final ForgetPasswordActivity activity;

	ForgetPasswordDialogListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClicked(View view) {
		// The dialog closes on any click. Only the view id 2131231052 also finishes the activity.
		activity.loadingDialog.cancel();
		switch (view.getId()) {
		case 2131231052:
			activity.finish();
			break;
		}
	}
}
