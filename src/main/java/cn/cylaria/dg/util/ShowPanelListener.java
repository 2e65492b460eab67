/*
 * Animation listener that leaves its panel visible once the slide-in animation ends.
 */
package cn.cylaria.dg.util;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class ShowPanelListener implements Animation.AnimationListener {

	private final RelativeLayout layout;
	
	ShowPanelListener(RelativeLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Sets VISIBLE again when the animation ends, even though showPanel already did so before
		// starting.
		layout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

}
