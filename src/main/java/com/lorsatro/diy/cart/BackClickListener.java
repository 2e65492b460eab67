/*
 * Makes a click act like the back key by calling onBackPressed on the QqShareFragment's host
 * activity.
 */
package com.lorsatro.diy.cart;

import android.view.View;

class BackClickListener  implements View.OnClickListener{
	
	final QqShareFragment owner;

	BackClickListener(QqShareFragment owner ) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.getActivity().onBackPressed();
	}

}
