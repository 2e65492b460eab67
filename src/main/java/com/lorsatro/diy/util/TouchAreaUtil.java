/*
 * Wraps a view and a direction into a task that widens the view's touch area when it is run.
 */
package com.lorsatro.diy.util;

import android.view.View;

public class TouchAreaUtil {

	public static Runnable expandTouchArea(View view, int direction) {
		return new TouchExpandTask(view, direction);
	}

}
