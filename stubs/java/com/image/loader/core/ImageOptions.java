/*
 * Stand-in for the display options under the name com.image.loader.core.ImageOptions, holding Universal Image
 * Loader 1.9.5's DisplayImageOptions.
 */
package com.image.loader.core;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptions {
	final DisplayImageOptions options;

	ImageOptions(DisplayImageOptions options) {
		this.options = options;
	}
}
