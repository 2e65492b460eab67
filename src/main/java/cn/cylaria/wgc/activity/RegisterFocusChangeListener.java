/*
 * Restyles three input rows of RegisterActivity as they gain or lose focus. The focused row gets
 * its focus separator and the login_lable_focus icon background, and an unfocused row gets the
 * normal ones. The account and name rows also show their clear button only while focused and
 * non-empty, and the password row has no clear button here. The state comes from each edit's own
 * hasFocus, not from the hasFocus argument.
 */
package cn.cylaria.wgc.activity;

import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.R;

class RegisterFocusChangeListener implements View.OnFocusChangeListener {
	final RegisterActivity activity;

	RegisterFocusChangeListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		// For example, an account field holding text that loses focus hides its clear button
		// anyway. The field regains it only when focused again while non-empty.
		case R.id.et_locale_number:
			if (!activity.accountEdit.hasFocus()) {
				activity.accountDivider.setBackgroundResource(R.drawable.login_separator);
				activity.accountIcon.setBackgroundResource(R.xml.login_lable_normal);
				activity.accountClearButton.setVisibility(View.GONE);
			} else {
				activity.accountDivider.setBackgroundResource(R.drawable.login_separator_focus);
				activity.accountIcon.setBackgroundResource(R.xml.login_lable_focus);
				if (!TextUtils.isEmpty(activity.accountEdit.getText().toString()))
					activity.accountClearButton.setVisibility(View.VISIBLE);
				else
					activity.accountClearButton.setVisibility(View.GONE);

			}
			break;
		case R.id.et_register_password:
			if (activity.passwordEdit.hasFocus()) {
				activity.passwordDivider.setBackgroundResource(R.drawable.register_password_separator_focus);
				activity.passwordIcon.setBackgroundResource(R.xml.login_lable_focus);
			} else {
				activity.passwordDivider.setBackgroundResource(R.drawable.register_password_separator);
				activity.passwordIcon.setBackgroundResource(R.xml.login_lable_normal);
			}
			break;
		// The name row follows the same rules as the account row but uses the register separators.
		case R.id.et_register_name:
			if (!activity.nameEdit.hasFocus()) {
				activity.nameDivider.setBackgroundResource(R.drawable.register_separator);
				activity.nameIcon.setBackgroundResource(R.xml.login_lable_normal);
				activity.nameClearButton.setVisibility(View.GONE);
			} else {
				activity.nameDivider.setBackgroundResource(R.drawable.register_separator_focus);
				activity.nameIcon.setBackgroundResource(R.xml.login_lable_focus);

				if (!TextUtils.isEmpty(activity.nameEdit.getText().toString()))
					activity.nameClearButton.setVisibility(View.VISIBLE);
				else
					activity.nameClearButton.setVisibility(View.GONE);
			}
			break;
		}
	}
}
