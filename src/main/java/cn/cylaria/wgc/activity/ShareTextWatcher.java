package cn.cylaria.wgc.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the count beside the share text at the text's length as it is edited.
 */
class ShareTextWatcher implements TextWatcher {
	final WeiboSendActivity activity;

	ShareTextWatcher(WeiboSendActivity activity) {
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
		activity.countView.setText(String.valueOf(s.length()));
	}
}
