/*
 * Stand-in for the display options under the name com.f.a.b.ImageOptions, holding Universal Image
 * Loader 1.9.5's DisplayImageOptions.
 */
package com.f.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptions {
	final DisplayImageOptions options;

	ImageOptions(DisplayImageOptions options) {
		this.options = options;
	}
}
