/*
 * Slides a panel's first child up into view or down out of view over 800 pixels. A listener
 * settles the panel's visibility when each animation ends.
 */
package cn.cylaria.dg.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class PanelAnimations {

	/**
	 * The panel is made visible and interactive before the animation starts, so the child is drawn
	 * while it moves. Child 0 must be a LinearLayout or the cast fails.
	 */
	public static void showPanel(RelativeLayout panel, int duration) {
		panel.setVisibility(View.VISIBLE);
		panel.setClickable(true);
		panel.setFocusable(true);
		LinearLayout layout = (LinearLayout)panel.getChildAt(0);
		Animation anim = new TranslateAnimation(0, 0, 800, 0);
		anim.setDuration(duration);
		anim.setAnimationListener(new ShowPanelListener(panel));
		layout.startAnimation(anim);			
	}
	
	/**
	 * The panel stays visible while the child slides 800 pixels down. HidePanelListener then hides
	 * it.
	 */
	public static void hidePanel(RelativeLayout panel, int duration) {
		LinearLayout layout = (LinearLayout)panel.getChildAt(0);
		Animation anim = new TranslateAnimation(0, 0, 0, 800);
		anim.setDuration(duration);
		anim.setAnimationListener(new HidePanelListener(panel));
		layout.startAnimation(anim);
	}
}
