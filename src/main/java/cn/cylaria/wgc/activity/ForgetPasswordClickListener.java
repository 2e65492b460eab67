/*
 * Checks the account field as an email before requesting a code for it; an invalid value only
 * shows a toast.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;

class ForgetPasswordClickListener implements View.OnClickListener {

	final ForgetPasswordActivity activity;

	ForgetPasswordClickListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The field is read twice, once for the check and once for the request; both reads happen
		// on the same click.
		if (AppUtils.isValidEmail((CharSequence) activity.accountInput.getText().toString())) {
			activity.requestCode(activity.accountInput.getText().toString());
		} else {
			ToastUtil.showToast(activity, R.string.register_emailerror);
		}
	}

}
