/*
 * Stand-in for the obfuscated image-loader name com.f.a.b.a.b: why a load failed, holding Universal
 * Image Loader 1.9.5's FailReason.
 */
package com.f.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b {
	final FailReason reason;

	public b(FailReason reason) {
		this.reason = reason;
	}
}
