package cn.cylaria.wgc.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * The clear icon shows while the account field has text and hides when it is emptied.
 */
class LogonAccountWatcher implements TextWatcher {
	final LogonActivity activity;

	LogonAccountWatcher(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.clearAccountIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
	}
}
