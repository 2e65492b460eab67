/*
 * Starts PBIntroActivity from the adapter's context when a coupon card is tapped in
 * "MyCouponsActivity" mode.
 */
package cn.cylaria.shop.adapter;

import android.content.Intent;
import android.view.View;

import cn.cylaria.wgc.activity.PBIntroActivity;

class IntroClickListener implements View.OnClickListener {
	final CouponAdapter owner;

	IntroClickListener(CouponAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context,
				PBIntroActivity.class);
		owner.context.startActivity(intent);

	}
}
