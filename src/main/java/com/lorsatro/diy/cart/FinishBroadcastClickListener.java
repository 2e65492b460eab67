/*
 * Sends a broadcast whose action and tag_finish extra are the same ModelList finish string, then
 * asks AppPreferences to finish its tracked activities.
 */
package com.lorsatro.diy.cart;

import android.content.Intent;
import android.view.View;

import cn.cylaria.app.AppPreferences;

class FinishBroadcastClickListener implements View.OnClickListener {

	final CartFragment owner;

	FinishBroadcastClickListener(CartFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		Intent mIntent = new Intent("com.lorsatro.diy.phone.ModelList.finish");
		mIntent.putExtra("com.lorsatro.diy.phone.ModelList.tag_finish", "com.lorsatro.diy.phone.ModelList.finish");
		owner.getActivity().sendBroadcast(mIntent);
		AppPreferences.getInstanceFromApp().finishActivities();
		
	}
	
}
