/*
 * Stand-in for the obfuscated analytics name com.b.b.f: the event counter the app reports launches
 * and events to. Analytics is not rebuilt here: every call is accepted and nothing is sent.
 */
package com.b.b;

import android.content.Context;

public class f {
	/** Reports a launch. */
	public static void a(Context context, int flag) {
	}

	/** Reports an event with its label. */
	public static void a(Context context, String eventId, String label) {
	}

	/** Reports an event with its label and count. */
	public static void a(Context context, String eventId, String label, int count) {
	}
}
