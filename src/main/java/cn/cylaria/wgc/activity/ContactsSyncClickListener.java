/*
 * Click listener that hands any click on its view to the activity's sendSms.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class ContactsSyncClickListener implements View.OnClickListener {
	final ContactsListActivity activity;
	ContactsSyncClickListener(ContactsListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.sendSms();
	}
}
