/*
 * Touch listener for the home page scroll area. On a move, it fills the goods adapter with
 * cheapGoods when the adapter holds fewer than three items. On touch-up, it posts a message
 * carrying the view to TopButtonHandler with a 1000 ms delay. It returns false, so the scroll view
 * still handles the touch.
 */
package cn.cylaria.shop.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class TopButtonTouchListener implements View.OnTouchListener {
	final FragmentHomePage page;
	private int downY;
	int touchEventWhat;
	Handler handler;

	TopButtonTouchListener(FragmentHomePage fragmenthomepage) {
		page = fragmenthomepage;
		downY = 0;
		// Fixed what code; TopButtonHandler acts only on messages with this value.
		touchEventWhat = -9983761;
		handler = new TopButtonHandler(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		motionEvent.getAction();
		int y = (int) motionEvent.getRawY();
		switch (motionEvent.getAction()) {
		default:
			break;
		case MotionEvent.ACTION_MOVE:
			// With three or more goods the adapter is left alone. Example: a count of 2 swaps in
			// cheapGoods on each move event.
			if (page.goodsAdapter.getCount() < 3) {
				page.goodsAdapter.setGoods(page.cheapGoods);
				page.goodsAdapter.notifyDataSetChanged();
			}
			break;
		case MotionEvent.ACTION_UP:
			Message message = handler.obtainMessage(touchEventWhat, view);
			handler.sendMessageDelayed(message, 1000L);
			break;
		}
		return false;
	}
}
