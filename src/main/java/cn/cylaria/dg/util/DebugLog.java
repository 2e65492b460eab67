/*
 * Logging wrapper whose every method writes only while the static ENABLED flag is true. debug and
 * error use a fixed tag.
 */
package cn.cylaria.dg.util;

import android.util.Log;

public class DebugLog {

	/**
	 * Off by default, so nothing is logged until it is set to true.
	 */
	public static boolean ENABLED = false;

	/**
	 * Throws so the static-only class cannot be instantiated.
	 */
	private DebugLog() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static void debug(String message) {
		if (ENABLED) {
			Log.d("wgc", message);
		}
	}

	public static void info(String tag, String message) {
		if (ENABLED) {
			Log.i(tag, message);
		}
	}

	public static void error(String message) {
		if (ENABLED) {
			Log.e("wgc", message);
		}
	}
	
	public static void infoWithTag(String tag, String message) {
		if (ENABLED) {
			Log.i(tag, message);
		}
	}

}
