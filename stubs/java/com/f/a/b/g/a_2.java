/*
 * Stand-in for the obfuscated image-loader name com.f.a.b.g.a: a bitmap processor (Universal Image
 * Loader 1.9.5's BitmapProcessor; f_2 hands process() on to a()).
 */
package com.f.a.b.g;

import android.graphics.Bitmap;

public interface a_2 {
	/** process */
	Bitmap a(Bitmap bitmap);
}
