/*
 * When run, widens a view's hit rectangle horizontally by 40 dp and installs it as a TouchDelegate
 * on the parent, so it needs to run after layout, once the hit rectangle is known.
 */
package com.lorsatro.diy.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

class TouchExpandTask implements Runnable {
	private final View view;
	private final int direction;

	TouchExpandTask(View view, int direction) {
		this.view = view;
		this.direction = direction;
	}

	@Override
	public void run() {
		final int expand = DisplayUtil.dpToPx(40);

		Rect rect = new Rect();
		view.getHitRect(rect);

		// Direction 0 widens to the right, 1 widens to both sides, and any other value widens to
		// the left.
		switch (direction) {
		// 向左扩展
		default:
			rect.left -= expand;
			break;
		// 向右扩展
		case 0:
			rect.right += expand;
			break;
		// 两边扩展
		case 1:
			rect.left -= expand;
			rect.right += expand;
			break;
		}

		TouchDelegate touchDelegate = new TouchDelegate(rect, view);

		// A parent that is not a View gets no delegate; otherwise any delegate the parent already
		// had is replaced.
		if (View.class.isInstance(view.getParent())) {
			((View) view.getParent()).setTouchDelegate(touchDelegate);
		}
	}
}
