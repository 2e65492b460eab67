/*
 * Stand-in for the obfuscated analytics name com.h.a.a_2: the analytics agent's settings.
 * Analytics is not rebuilt here: the channel is accepted and nothing is sent.
 */
package com.h.a;

public class a_2 {
	/** Sets the channel reports are filed under. */
	public static void a(String channel) {
	}
}
