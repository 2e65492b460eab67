/*
 * Click listener that opens a screen chosen by the clicked view's id; any other id does nothing.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;

class BindShareClickListener implements View.OnClickListener{

	final BindShareActivity activity;
	BindShareClickListener(BindShareActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			case R.id.layout_qzone:
				// The qzone row opens bind settings and the weibo row opens find friends.
				activity.openActivity(BindSettingActivity.class);
				break;
			case R.id.layout_weibo:
				activity.openActivity(FindFriendsActivity.class);
				break;
			default:
				break;
		}
	}

}
