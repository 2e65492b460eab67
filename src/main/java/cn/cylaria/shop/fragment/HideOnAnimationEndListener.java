/*
 * Animation listener that sets the home page's update tip text to GONE when an animation ends. The
 * start and repeat callbacks do nothing.
 */
package cn.cylaria.shop.fragment;

import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {
	final FragmentHomePage page;

	HideOnAnimationEndListener(FragmentHomePage fragmenthomepage) {
		page = fragmenthomepage;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		page.updateTipText.setVisibility(8);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
