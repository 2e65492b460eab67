/*
 * Click listener that starts BusinessActivity from CheckNewActivity with an explicit intent and no
 * extras.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.view.View;

class OpenBusinessClickListener implements View.OnClickListener {
	final CheckNewActivity activity;

	OpenBusinessClickListener(CheckNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BusinessActivity.class);
		activity.startActivity(intent);
	}
}
