/*
 * Click listener that calls the activity's checkLatestClient on any click, whatever the view.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class CheckNewClickListener implements View.OnClickListener {
	final CheckNewActivity activity;

	CheckNewClickListener(CheckNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkLatestClient();
	}
}
