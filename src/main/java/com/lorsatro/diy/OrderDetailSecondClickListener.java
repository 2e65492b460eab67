/*
 * Click listener that, on any click, hides the owning activity's share panel, passing 300 as the
 * animation duration.
 */
package com.lorsatro.diy;

import android.view.View;
import android.view.View.OnClickListener;

import cn.cylaria.dg.util.PanelAnimations;

class OrderDetailSecondClickListener implements OnClickListener {
	
	final OrderDetailActivity activity;
	
	OrderDetailSecondClickListener(OrderDetailActivity act) {
		activity = act;
	}
	
	public void onClick(View v) {
		PanelAnimations.hidePanel(activity.shareLayout, 300);
	}
}
