/*
 * Turns tracking requests into background writes: each call starts a new thread that runs a
 * TrackingWriter.
 */
package cn.cylaria.dg.util;

import android.app.Activity;
import android.content.Context;

public class UrlTracker {
	public static void handleUrl(Activity activity, String urlString) {

		System.out.println("urlHandleurlString:" + urlString);
		if (urlString.startsWith("wgc://h5")) {

			ParsedUrl pu = UrlParser.parse(urlString, "utf-8");
			String label = pu.getParam("label");
			String tjdata = pu.getParam("tjdata");
			String mtjid = pu.getParam("mtjid");
			runTrackingAsync(activity, label, tjdata, mtjid);
			return;
		}
	}
	
	public static void trackEvent(Context context, String label, String key) {
		// The key is prefixed with "x." and no id is passed.
		runTrackingAsync(context, label, "x." + key, null);
	}
	
	private static void runTrackingAsync(Context context, String label, String tj, String id) {
		TrackingWriter writer = new TrackingWriter(label, tj, id, context);
		new Thread(writer).start();
	}

}
