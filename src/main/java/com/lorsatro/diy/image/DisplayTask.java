/*
 * Delivers a decoded bitmap on the Handler's thread: preloads go straight to the callback, while
 * view loads are delivered only if the view is still bound to the URL, then unbound and cached in
 * memory.
 */
package com.lorsatro.diy.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

public class DisplayTask implements Runnable {
	private final Bitmap bitmap;
	private final LoadRequest request;
	private final ImageLoader loader;

	public DisplayTask(Bitmap bitmap, LoadRequest request, ImageLoader loader) {
		this.bitmap = bitmap;
		this.request = request;
		this.loader = loader;
	}

	@Override
	public void run() {
		if (request.preload) {
			if (request.callback != null)
				request.callback.onLoadComplete(request.url, bitmap);
		} else {
			// Checked again because the view may be rebound to another URL after decoding began.
			if (!TextUtils.equals(request.url, loader.getViewKey(request.view)))
				return;
			if (request.callback != null)
				request.callback.onLoadComplete(request.url, bitmap);
			else if (request.view instanceof ImageView)
				((ImageView) request.view).setImageBitmap(bitmap);

			loader.removeViewKey(request.view);
			loader.putBitmapToMemory(request.url, bitmap);
		}
	}
}
