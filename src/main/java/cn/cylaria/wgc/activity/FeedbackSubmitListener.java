/*
 * Click listener that hands any click straight to the activity's submitFeedback.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class FeedbackSubmitListener implements View.OnClickListener {

	final FeedbackActivity activity;

	FeedbackSubmitListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitFeedback();
	}

}
