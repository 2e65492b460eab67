/*
 * Completes a slide-out animation by fully hiding the panel it holds.
 */
package cn.cylaria.dg.util;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class HidePanelListener implements Animation.AnimationListener {
	
	private final RelativeLayout layout;
	
	HidePanelListener(RelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Once the slide finishes, the panel becomes GONE and non-clickable, non-focusable, so it
		// no longer takes input.
		layout.setVisibility(View.GONE);
		layout.setClickable(false);
		layout.setFocusable(false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

}
