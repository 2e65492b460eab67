/*
 * Sends a user with no second user id stored to LogonActivity, and otherwise calls doSignIn on the
 * owning ScoreFragment.
 */
package cn.cylaria.shop.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.wgc.activity.LogonActivity;

class LoginClickListener implements View.OnClickListener {

	final ScoreFragment owner;

	LoginClickListener(ScoreFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		AppPreferences appPrefs = AppPreferences.getInstanceFromApp();
		if (TextUtils.isEmpty(appPrefs.getUserId2())) {
			Intent intent = new Intent(owner.getActivity(), LogonActivity.class);
			// Started from the fragment with request code 10, so the login result is delivered
			// back to the owning fragment.
			owner.startActivityForResult(intent, 10);
		} else {
			owner.doSignIn();
		}
	}
}
