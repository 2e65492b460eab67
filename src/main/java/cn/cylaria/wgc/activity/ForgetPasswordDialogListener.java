package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.shop.widget.MessageDialogListener;

class ForgetPasswordDialogListener implements MessageDialogListener {

	final ForgetPasswordActivity activity;

	ForgetPasswordDialogListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClicked(View view) {
		// The dialog closes on any click. Only the view id R.id.tv_commit also finishes the activity.
		activity.loadingDialog.cancel();
		switch (view.getId()) {
		case R.id.tv_commit:
			activity.finish();
			break;
		}
	}
}
