/*
 * Animation listener that makes the home page's slide panel visible when an animation ends. It
 * leaves clickable and focusable unchanged. The start and repeat callbacks do nothing.
 */
package cn.cylaria.shop.fragment;

import android.view.animation.Animation;

class ShowOnAnimationEndListener implements Animation.AnimationListener {
    final FragmentHomePage page;

    ShowOnAnimationEndListener(FragmentHomePage fragmenthomepage) {
        page = fragmenthomepage;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        page.slidePanel.setVisibility(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
