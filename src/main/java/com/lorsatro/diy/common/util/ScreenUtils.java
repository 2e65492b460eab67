/*
 * Converts dp values to pixels using the display density captured by init. init must run before
 * scale or dpToPx, because density starts at -1 and would give negative sizes.
 */
package com.lorsatro.diy.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
	private static int screenWidth;
	private static float density = -1;

	public static float scale(float value) {
		return density * value;
	}

	public static int dpToPx(int dpValue) {
		// Rounds to the nearest pixel, e.g. 60 dp at density 1.5 gives 90.
		return Math.round(scale(dpValue));
	}

	public static void init(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		screenWidth = dm.widthPixels;
	}
}
