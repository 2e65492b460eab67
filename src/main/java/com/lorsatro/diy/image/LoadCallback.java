/*
 * Receives load events; onLoadComplete may get a null bitmap when decoding fails.
 */
package com.lorsatro.diy.image;

import android.graphics.Bitmap;

public interface LoadCallback {
	public void onLoadStart(String url);

	public void onLoadComplete(String url, Bitmap bitmap);
}
