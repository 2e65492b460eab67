/*
 * Stand-in for the display options builder under the name com.image.loader.core.ImageOptionsBuilder,
 * handing on to Universal Image Loader 1.9.5's DisplayImageOptions.Builder.
 */
package com.image.loader.core;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptionsBuilder {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public ImageOptionsBuilder enableMemoryCache(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	public ImageOptionsBuilder enableDiskCache(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	public ImageOptions build() {
		return new ImageOptions(builder.build());
	}
}
