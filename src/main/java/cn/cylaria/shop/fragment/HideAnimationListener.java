/*
 * Acts when the filter panel's hide animation ends. Only then is the panel set GONE and made
 * non-clickable and non-focusable, so it stays visible while sliding out and stops catching
 * touches afterwards.
 */
package cn.cylaria.shop.fragment;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
	final FragmentExclusiveDiscount owner;

	HideAnimationListener(FragmentExclusiveDiscount ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.filterPanel.setVisibility(View.GONE);
		owner.filterPanel.setClickable(false);
		owner.filterPanel.setFocusable(false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
