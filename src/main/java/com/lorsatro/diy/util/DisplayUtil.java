/*
 * Converts between dp, sp and pixels and reports screen size, with each call reading fresh metrics
 * from the default display of the application instance's window manager.
 */
package com.lorsatro.diy.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import cn.cylaria.app.WgcApp;

public class DisplayUtil {

	private static DisplayMetrics getDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) WgcApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public static int dpToPx(int dp) {
		// Rounds to nearest: 15 dp at density 1.5 gives 22.5, which rounds to 23 px.
		return Math.round(dp * getDisplayMetrics().density);
	}

	public static int getScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return getDisplayMetrics().heightPixels;
	}

	public static float spToPx(int sp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics());
	}

	public static int pxToSp(float px) {
		// Truncates rather than rounds, so 31 px at a scaledDensity of 2 gives 15 sp.
		return (int) (px / getDisplayMetrics().scaledDensity);
	}

}
