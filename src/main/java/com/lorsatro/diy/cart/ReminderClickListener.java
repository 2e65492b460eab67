/*
 * On click, hides CartFragment's shareLayout by calling PanelAnimations.hidePanel with a duration
 * argument of 300.
 */
package com.lorsatro.diy.cart;

import android.view.View;

import cn.cylaria.dg.util.PanelAnimations;

class ReminderClickListener implements View.OnClickListener {

	final CartFragment owner;

	ReminderClickListener(CartFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		PanelAnimations.hidePanel(owner.shareLayout, 300);
		
	}
	
}
