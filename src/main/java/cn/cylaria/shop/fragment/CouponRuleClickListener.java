/*
 * Opens MyCouponsRuleActivity from the owning CouponsFragment's activity through the fragment's
 * openActivity helper when clicked.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.wgc.activity.MyCouponsRuleActivity;

class CouponRuleClickListener implements View.OnClickListener {

	final CouponsFragment owner;

	CouponRuleClickListener(CouponsFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.openActivity(owner.getActivity(), MyCouponsRuleActivity.class);
	}
}
