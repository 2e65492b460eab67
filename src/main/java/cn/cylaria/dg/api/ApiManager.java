package cn.cylaria.dg.api;

import android.content.Context;

public class ApiManager {
	/**
	 * One shared instance for the whole process.
	 */
	private static com.a.a.r service;
	
	private ApiManager() {}
	
	/**
	 * This must run before getService. Calling it again replaces the instance.
	 */
	public static void init(Context context) {
		service = com.a.a.a.o.a(context);
	}
	
	public static com.a.a.r getService() {
		// Use before init throws, rather than returning null.
		if (service == null)
			throw new IllegalStateException("Not initialized");
		return service;
	}

	public static com.a.a.r getInstance() {
		return getService();
	}

}
