/*
 * Routes clicks on the DIY page's menu rows to activities. Order info, travel cart and paying need
 * a signed-in user: without a user id, LogonActivity is started for a result with request codes
 * 11, 12 and 10, which identify the row that led to sign-in. Otherwise the target screen opens at
 * once. Customer service, intro and drafts open without a check.
 */
package cn.cylaria.shop.fragment;

import android.content.Intent;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.LogonActivity;
import cn.cylaria.wgc.activity.PBIntroActivity;

import com.lorsatro.diy.CartActivity;
import com.lorsatro.diy.ClientServiceActivity;
import com.lorsatro.diy.DraftsActivity;
import com.lorsatro.diy.OrderDetailActivity;
import com.lorsatro.diy.PayingActivity;

class FragmentDiyClickListener implements View.OnClickListener {
	final FragmentDiy owner;

	FragmentDiyClickListener(FragmentDiy ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.rl_order_info:
			// A null getUserId2 is treated as not signed in.
			if (AppPreferences.getInstanceFromApp().getUserId2() == null) {
				intent = new Intent(owner.getHostActivity(), LogonActivity.class);
				// The activity is started from the fragment, so Android delivers its result to the
				// fragment's onActivityResult.
				owner.startActivityForResult(intent, 11);
			} else {
				owner.openActivity(owner.getHostActivity(), OrderDetailActivity.class);
			}
			break;
		case R.id.rl_my_travel_cart:
			if (AppPreferences.getInstanceFromApp().getUserId2() == null) {
				intent = new Intent(owner.getHostActivity(), LogonActivity.class);
				owner.startActivityForResult(intent, 12);
			} else {
				owner.openActivity(owner.getHostActivity(), CartActivity.class);
			}
			break;
		case R.id.rl_my_paying:
			if (AppPreferences.getInstanceFromApp().getUserId2() == null) {
				intent = new Intent(owner.getHostActivity(), LogonActivity.class);
				owner.startActivityForResult(intent, 10);
			} else {
				owner.openActivity(owner.getHostActivity(), PayingActivity.class);
			}
			break;
		case R.id.rl_customer_service:
			owner.openActivity(owner.getHostActivity(), ClientServiceActivity.class);
			break;
		case R.id.rl_pb_introduce:
			owner.openActivity(owner.getHostActivity(), PBIntroActivity.class);
			break;
		case R.id.rl_drafts:
			owner.openActivity(owner.getHostActivity(), DraftsActivity.class);
			break;
		}
	}
}
