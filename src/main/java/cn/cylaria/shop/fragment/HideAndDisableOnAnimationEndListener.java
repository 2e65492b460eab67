/*
 * Animation listener that acts when an animation ends. It sets the home page's slide panel to GONE
 * and makes it neither clickable nor focusable, so the hidden panel takes no input. The start and
 * repeat callbacks do nothing.
 */
package cn.cylaria.shop.fragment;

import android.view.animation.Animation;

class HideAndDisableOnAnimationEndListener implements Animation.AnimationListener {
    final FragmentHomePage page;

    HideAndDisableOnAnimationEndListener(FragmentHomePage fragmenthomepage) {
        page = fragmenthomepage;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        page.slidePanel.setVisibility(8);
        page.slidePanel.setClickable(false);
        page.slidePanel.setFocusable(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
