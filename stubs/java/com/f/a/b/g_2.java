/*
 * Stand-in for the obfuscated image-loader name com.f.a.b.g (written g_2 because the package
 * com.f.a.b.g exists too): the image loader, handing on to Universal Image Loader 1.9.5's
 * com.nostra13.universalimageloader.core.ImageLoader.
 */
package com.f.a.b;

import java.io.File;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class g_2 {
	private static volatile g_2 instance;

	private final ImageLoader loader = ImageLoader.getInstance();

	/** getInstance */
	public static g_2 a() {
		if (instance == null) {
			synchronized (g_2.class) {
				if (instance == null) {
					instance = new g_2();
				}
			}
		}
		return instance;
	}

	/** displayImage */
	public void a(String uri, ImageView view) {
		loader.displayImage(uri, view);
	}

	public void displayImage(String uri, ImageView view) {
		loader.displayImage(uri, view);
	}

	/** displayImage */
	public void a(String uri, ImageView view, d_2 options) {
		loader.displayImage(uri, view, options.options);
	}

	/** displayImage */
	public void a(String uri, ImageView view, d_2 options, com.f.a.b.f.a_2 listener) {
		loader.displayImage(uri, view, options.options, listener(listener));
	}

	/** loadImage */
	public void a(String uri, com.f.a.b.f.a_2 listener) {
		loader.loadImage(uri, listener(listener));
	}

	/** loadImageSync */
	public Bitmap a(String uri) {
		return loader.loadImageSync(uri);
	}

	/** cancelDisplayTask */
	public void a(ImageView view) {
		loader.cancelDisplayTask(view);
	}

	/** getMemoryCache */
	public com.f.a.a.b.d<String, Bitmap> b() {
		final MemoryCache cache = loader.getMemoryCache();
		return new com.f.a.a.b.d<String, Bitmap>() {
			public boolean a(String key, Bitmap value) {
				return cache.put(key, value);
			}

			public Bitmap b(String key) {
				return cache.get(key);
			}
		};
	}

	/** getDiskCache */
	public DiskCache d() {
		return new DiskCache();
	}

	/** clearMemoryCache */
	public void c() {
		loader.clearMemoryCache();
	}

	/** clearDiskCache */
	public void f() {
		loader.clearDiskCache();
	}

	/** The loader's disk cache. */
	public class DiskCache {
		/** get: the cached file for a uri, or null */
		public File a(String uri) {
			return loader.getDiskCache().get(uri);
		}
	}

	private static ImageLoadingListener listener(final com.f.a.b.f.a_2 listener) {
		if (listener == null) {
			return null;
		}
		return new ImageLoadingListener() {
			public void onLoadingStarted(String uri, View view) {
				listener.a(uri, view);
			}

			public void onLoadingFailed(String uri, View view, FailReason reason) {
				listener.a(uri, view, new com.f.a.b.a.b(reason));
			}

			public void onLoadingComplete(String uri, View view, Bitmap image) {
				listener.a(uri, view, image);
			}

			public void onLoadingCancelled(String uri, View view) {
				listener.b(uri, view);
			}
		};
	}
}
