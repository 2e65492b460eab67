/*
 * Stand-in for the obfuscated image-loader name com.f.a.b.d: display options, holding Universal
 * Image Loader 1.9.5's DisplayImageOptions.
 */
package com.f.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
