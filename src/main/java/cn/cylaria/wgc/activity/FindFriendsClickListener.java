/*
 * Click listener that opens a list screen by row id. The share row opens SweiboListActivity, the
 * message row TweiboListActivity and the contacts row ContactsListActivity; other ids are ignored.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;

class FindFriendsClickListener implements View.OnClickListener {
    final FindFriendsActivity activity;
	FindFriendsClickListener(FindFriendsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_share:
			activity.openActivity(SweiboListActivity.class);
			break;
		case R.id.rl_message:
			activity.openActivity(TweiboListActivity.class);
			break;
		case R.id.rl_contacts:
			activity.openActivity(ContactsListActivity.class);
			break;
		}
	}
}
