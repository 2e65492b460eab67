/*
 * Hides CartFragment's shareLayout through PanelAnimations.hidePanel with a duration argument of
 * 300 when clicked.
 */
package com.lorsatro.diy.cart;

import android.view.View;

import cn.cylaria.dg.util.PanelAnimations;

class NoticeClickListener implements View.OnClickListener {

	final CartFragment owner;

	NoticeClickListener(CartFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		PanelAnimations.hidePanel(owner.shareLayout, 300);
	}
	
}
