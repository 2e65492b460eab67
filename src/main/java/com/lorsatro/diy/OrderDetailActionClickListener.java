/*
 * Click listener that, on any click, calls finishActivities on the shared AppPreferences instance,
 * whichever view was clicked.
 */
package com.lorsatro.diy;

import android.view.View;
import android.view.View.OnClickListener;

import cn.cylaria.app.AppPreferences;

class OrderDetailActionClickListener implements OnClickListener {
	
	final OrderDetailActivity activity;
	
	OrderDetailActionClickListener(OrderDetailActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		AppPreferences.peekInstance().finishActivities();
	}
}
