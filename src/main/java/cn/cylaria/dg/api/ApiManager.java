/*
 * Keeps one process-wide Volley request queue: init must run first with a Context, after which
 * getService and getInstance both return that queue, and calling either earlier throws
 * IllegalStateException.
 */
package cn.cylaria.dg.api;

import android.content.Context;

public class ApiManager {
	private static com.android.volley.RequestQueue service;
	
	private ApiManager() {}
	
	public static void init(Context context) {
		service = com.android.volley.toolbox.Volley.newRequestQueue(context);
	}
	
	public static com.android.volley.RequestQueue getService() {
		if (service == null)
			throw new IllegalStateException("Not initialized");
		return service;
	}

	public static com.android.volley.RequestQueue getInstance() {
		return getService();
	}

}
