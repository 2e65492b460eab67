/*
 * Touch listener for TitledPagerLayout title views: on press it finds the touched view in the
 * layout's title list and moves the pager to that index. Views not in the list are ignored, and
 * returning false lets other handlers see the event.
 */
package cn.cylaria.shop.widget;

import android.view.MotionEvent;
import android.view.View;

import cn.cylaria.dg.touch.TouchListenerBase;

class TitleTouchListener extends TouchListenerBase {
	final TitledPagerLayout pagerLayout;

	TitleTouchListener(TitledPagerLayout pagerLayout) {
		this.pagerLayout = pagerLayout;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int pos = pagerLayout.titleViews.indexOf(v);
			if (pos >= 0) {
				pagerLayout.viewPager.setCurrentItem(pos);
			}
		}
		return false;
	}
}
