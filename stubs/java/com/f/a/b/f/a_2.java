/*
 * Stand-in for the obfuscated image-loader name com.f.a.b.f.a: the image loading listener
 * (Universal Image Loader 1.9.5's ImageLoadingListener; g_2 hands its calls on to these names).
 */
package com.f.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public interface a_2 {
	/** onLoadingStarted */
	void a(String imageUri, View view);

	/** onLoadingFailed */
	void a(String imageUri, View view, com.f.a.b.a.b failReason);

	/** onLoadingComplete */
	void a(String imageUri, View view, Bitmap loadedImage);

	/** onLoadingCancelled */
	void b(String imageUri, View view);
}
