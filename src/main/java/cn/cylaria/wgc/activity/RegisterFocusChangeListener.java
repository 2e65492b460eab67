package cn.cylaria.wgc.activity;

import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.R;

/**
 * Restyles separator and label on focus changes for the registration fields. Phone and name show
 * their clear button only while focused and non-empty.
 */
class RegisterFocusChangeListener implements View.OnFocusChangeListener {
	final RegisterActivity activity;

	RegisterFocusChangeListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.register_phone:
			// Phone uses the login separator drawables, while name and password use the register
			// ones.
			if (!activity.phoneEdit.hasFocus()) {
				activity.phoneSeparator.setBackgroundResource(R.drawable.login_separator);
				activity.phoneLabel.setBackgroundResource(R.xml.login_lable_normal);
				activity.phoneClearButton.setVisibility(View.GONE);
			} else {
				activity.phoneSeparator.setBackgroundResource(R.drawable.login_separator_focus);
				activity.phoneLabel.setBackgroundResource(R.xml.login_lable_focus);
				if (!TextUtils.isEmpty(activity.phoneEdit.getText().toString()))
					activity.phoneClearButton.setVisibility(View.VISIBLE);
				else
					activity.phoneClearButton.setVisibility(View.GONE);

			}
			break;
		// Password has no clear button, only the focus styling.
		case R.id.register_password:
			if (activity.passwordEdit.hasFocus()) {
				activity.passwordSeparator.setBackgroundResource(R.drawable.register_password_separator_focus);
				activity.passwordLabel.setBackgroundResource(R.xml.login_lable_focus);
			} else {
				activity.passwordSeparator.setBackgroundResource(R.drawable.register_password_separator);
				activity.passwordLabel.setBackgroundResource(R.xml.login_lable_normal);
			}
			break;
		case R.id.register_name:
			if (!activity.nameEdit.hasFocus()) {
				activity.nameSeparator.setBackgroundResource(R.drawable.register_separator);
				activity.nameLabel.setBackgroundResource(R.xml.login_lable_normal);
				activity.nameClearButton.setVisibility(View.GONE);
			} else {
				activity.nameSeparator.setBackgroundResource(R.drawable.register_separator_focus);
				activity.nameLabel.setBackgroundResource(R.xml.login_lable_focus);

				// Gaining focus with empty text keeps the clear button hidden.
				if (!TextUtils.isEmpty(activity.nameEdit.getText().toString()))
					activity.nameClearButton.setVisibility(View.VISIBLE);
				else
					activity.nameClearButton.setVisibility(View.GONE);
			}
			break;
		}
	}
}
