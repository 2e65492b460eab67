/*
 * Touch listener for SlidePricePageLayout title views: on press it moves the pager to the touched
 * title's index in titleViews, and a press on the third title (index 2) fires the layout's confirm
 * callback first. Returning false leaves the event to other handlers.
 */
package cn.cylaria.shop.widget;

import android.view.MotionEvent;
import android.view.View;

import cn.cylaria.dg.touch.TouchListenerBase;

class SlidePriceTouchListener extends TouchListenerBase {
	final SlidePricePageLayout layout;

	SlidePriceTouchListener(SlidePricePageLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final int pos = layout.titleViews.indexOf(v);
            if (pos == 2 && layout.pageChangeClickListener != null) {
                layout.pageChangeClickListener.onConfirm();
            }
            if (pos >= 0) layout.viewPager.setCurrentItem(pos);
        }

        return false;
    }
}
