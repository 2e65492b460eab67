/*
 * Click listener that opens FeedbackActivity through the activity's openActivity helper on any
 * click.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class OpenFeedbackClickListener implements View.OnClickListener {

	final FeedBackMessageActivity activity;

	OpenFeedbackClickListener(FeedBackMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openActivity(FeedbackActivity.class);
	}

}
