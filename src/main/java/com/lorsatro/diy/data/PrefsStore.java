/*
 * Wraps the app's private shared preferences file, opened lazily on first use and cached in a
 * static field. It offers typed accessors for login tokens, a one-time guide flag and per-SKU
 * prices. Writes use commit, so they finish synchronously before the method returns.
 */
package com.lorsatro.diy.data;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.WgcApp;

public class PrefsStore {
	private static SharedPreferences prefs;

	public static SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = WgcApp.getInstance().getSharedPreferences("com.wgc.pref",
					Context.MODE_PRIVATE);
		}
		return prefs;
	}

	public static void saveInstagramToken(String token) {
		getPrefs().edit().putString("instagram_token", token).commit();
	}

	/**
	 * Returns the stored value and, on the first read, flips it to shown. So the first call yields
	 * CASE_GUIDE_UNSHOWN and later calls yield CASE_GUIDE_SHOWN.
	 */
	public static int getCustomizeCaseGuide() {
		int guide = getPrefs().getInt("customize_case_guide_int",
				AppFlags.CASE_GUIDE_UNSHOWN);
		if (guide == AppFlags.CASE_GUIDE_UNSHOWN) {
			getPrefs().edit().putInt("customize_case_guide_int",
					AppFlags.CASE_GUIDE_SHOWN).commit();
		}
		return guide;
	}

	public static void saveFacebookToken(String token) {
		getPrefs().edit().putString("facebook_token", token).commit();
	}

	/**
	 * Keys are the prefix plus the SKU, e.g. sku "x1" reads "extra_price_x1". A missing key gives
	 * 0.
	 */
	public static float getExtraPrice(String sku) {
		return getPrefs().getFloat("extra_price_" + sku, 0f);
	}

	public static float getCurrentPrice(String sku) {
		return getPrefs().getFloat("current_price_" + sku, 0f);
	}

	public static float getOriginalPrice(String sku) {
		return getPrefs().getFloat("original_price_" + sku, 0f);
	}
}
