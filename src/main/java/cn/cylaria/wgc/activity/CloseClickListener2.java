/*
 * Click listener that finishes the WeiboSendActivity on any click, closing that screen.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {

	final WeiboSendActivity activity;

	CloseClickListener2(WeiboSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
