/*
 * Stand-in for the obfuscated analytics name com.h.a.b: page tracking. Analytics is not rebuilt
 * here: page starts and ends are accepted and nothing is sent.
 */
package com.h.a;

public class b {
	/** A page comes into view. */
	public static void a(String page) {
	}

	/** A page leaves view. */
	public static void b(String page) {
	}
}
