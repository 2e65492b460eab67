/*
 * Makes the filter panel visible when its show animation ends. Unlike the hide path, clickability
 * and focus are left unchanged.
 */
package cn.cylaria.shop.fragment;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
	final FragmentExclusiveDiscount owner;

	ShowAnimationListener(FragmentExclusiveDiscount ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.filterPanel.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
