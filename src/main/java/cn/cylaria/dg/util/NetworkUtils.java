/*
 * Static helpers. The network checks read the active network from ConnectivityManager and treat a
 * missing service or no active network as offline; isTablet reads the screen size class instead.
 */
package cn.cylaria.dg.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection and device facts read from the system services.
 */
public class NetworkUtils {

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when the service is absent or no network is active; each caller checks for null.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		// A network can be available but not yet connected, so this is weaker than isConnected.
		return info != null && info.isAvailable();
	}

	public static boolean isConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		return isConnected(context);
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * "wifi", the mobile network's subtype such as "LTE", or "none" without a connection.
	 */
	public static String getNetworkType(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected())
			return "none";
		// For a mobile network this is the subtype name.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getSubtypeName();
	}

	public static boolean isTablet(Context context) {
		// Masks the size bits of screenLayout: large and xlarge count as tablet, small and normal
		// do not.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
