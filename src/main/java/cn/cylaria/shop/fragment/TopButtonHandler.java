/*
 * Handler for the delayed message that TopButtonTouchListener posts on touch-up. It shows both
 * promo buttons when the home scroll view is scrolled past 1000 pixels and sets them to GONE
 * otherwise.
 */
package cn.cylaria.shop.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;

class TopButtonHandler extends Handler {
	final TopButtonTouchListener outer;

	TopButtonHandler(TopButtonTouchListener topbuttontouchlistener) {
		outer = topbuttontouchlistener;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		View view = (View) message.obj;
		// Messages with any other what value are ignored. The scroll position is read when the
		// message arrives, one second after the touch ended.
		if (message.what == outer.touchEventWhat) {
			if (((ScrollView) outer.page.scrollView.getRefreshableView()).getScrollY() > 1000) {
				outer.page.promoButton1.setVisibility(0);
				outer.page.promoButton2.setVisibility(0);
				return;
			}
			outer.page.promoButton1.setVisibility(8);
			outer.page.promoButton2.setVisibility(8);
		}
	}
}
