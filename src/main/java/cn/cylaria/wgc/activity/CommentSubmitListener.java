/*
 * Submit handler for comments. A user with an id and non-empty input submits; empty input gets an
 * error toast; a user with no id is sent to log in.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

class CommentSubmitListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentSubmitListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null user id means no login, so the login screen opens for a result with request code
		// 0.
		if (null != AppPreferences.peekInstance().getUserId2()) {
			// isEmpty rejects only zero-length text, so input of just spaces still submits.
			if (!TextUtils.isEmpty(activity.commentInput.getText().toString())) {
				activity.submitComment();
			} else {
				ToastUtil.showToast(activity, R.string.commentcontent_error);
			}
		} else {
			Intent intent = new Intent(activity, LogonActivity.class);
			activity.startActivityForResult(intent, 0);
		}
	}

}
