/*
 * Closes the host activity of the owning DraftFragment when its view is clicked.
 */
package com.lorsatro.diy.cart;

import android.view.View;

class DraftBackListener implements View.OnClickListener {

	final DraftFragment owner;

	DraftBackListener(DraftFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.getActivity().finish();
	}
	
}
