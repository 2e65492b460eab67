/*
 * Stand-in for the image loader under the name com.f.a.b.ImageLoader, handing on to Universal Image
 * Loader 1.9.5's com.nostra13.universalimageloader.core.ImageLoader.
 */
package com.f.a.b;

import android.widget.ImageView;

public class ImageLoader {
	private static final ImageLoader instance = new ImageLoader();

	public static ImageLoader getInstance() {
		return instance;
	}

	public void displayImage(String uri, ImageView view, ImageOptions options) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, view, options.options);
	}
}
