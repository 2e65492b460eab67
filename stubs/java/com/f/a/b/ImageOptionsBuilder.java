/*
 * Stand-in for the display options builder under the name com.f.a.b.ImageOptionsBuilder, handing on
 * to Universal Image Loader 1.9.5's DisplayImageOptions.Builder.
 */
package com.f.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptionsBuilder {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public ImageOptionsBuilder cacheInMemory(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	public ImageOptionsBuilder cacheOnDisc(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	public ImageOptions build() {
		return new ImageOptions(builder.build());
	}
}
