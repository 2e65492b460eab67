/*
 * Opens PBIntroActivity from the cart screen, then calls AppPreferences.finishActivities; the new
 * activity is started before that call.
 */
package com.lorsatro.diy.cart;

import android.content.Intent;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.wgc.activity.PBIntroActivity;

class IntroClickListener implements View.OnClickListener {

	final CartFragment owner;

	IntroClickListener(CartFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(owner.getActivity(),
				PBIntroActivity.class);
		owner.startActivity(intent);
		AppPreferences.getInstanceFromApp().finishActivities();
	}
	
}
