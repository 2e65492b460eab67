/*
 * Background half of a load: each task waits while loading is paused, takes the per-URL lock, and
 * for a preload or a view still bound to the URL decodes the image and posts a DisplayTask.
 * decodeUri picks the source by scheme: media-store thumbnails, local files, or HTTP(S) images
 * downloaded into a disk cache file. decodeFile downsamples to a size limit and undoes EXIF
 * rotation.
 */
package com.lorsatro.diy.image;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import cn.cylaria.app.WgcApp;

import com.lorsatro.diy.util.StreamUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.GZIPInputStream;

public class LoadTask implements Runnable {
	private final LoadRequest request;
	private final ImageLoader loader;
	private final Handler handler;

	public LoadTask(ImageLoader loader, LoadRequest request, Handler handler) {
		this.loader = loader;
		this.request = request;
		this.handler = handler;
	}

	private static int computeSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
		int rawWidth = options.outWidth;
		int rawHeight = options.outHeight;
		int inSampleSize = 1;

		if (rawWidth > maxWidth || rawHeight > maxHeight) {
			// Example: 4000x3000 with limits 1000x1000 gives height ratio 3 and width ratio 4, so
			// 3 is kept; when only one side exceeds, the other ratio can round to 0, as with
			// 1200x300, and the decoder treats any value up to 1 as no sampling.
			inSampleSize = (int) Math.round((float) rawHeight / maxHeight);

			int maxSampleSize = (int) Math.round((float) rawWidth / maxWidth);
			// Uses the smaller of the two ratios
			if (inSampleSize >= maxSampleSize) {
				inSampleSize = maxSampleSize;
			}
		}

		return inSampleSize;
	}

	public static Bitmap decodeFile(File f, int maxSize) {
		int numRotation = 0;
		try {
			ExifInterface exif = new ExifInterface(f.getAbsolutePath());
			if (exif != null) {
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					numRotation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					numRotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					numRotation = 270;
					break;
				default:
					break;
				}
			}
		} catch (IOException e) {
			numRotation = 0;
		}

		FileInputStream in = null;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inTempStorage = new byte[32 * 1024];
		// RGB_565 stores two bytes per pixel, half of ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		Bitmap b = null;
		try {
			in = new FileInputStream(f);
			FileDescriptor fd = in.getFD();
			if (maxSize > 0) {
				// A bounds-only pass reads the dimensions without allocating pixels, so the sample
				// size is known before the real decode.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFileDescriptor(fd, null, options);
				options.inSampleSize = computeSampleSize(options, maxSize, maxSize);
				options.inJustDecodeBounds = false;
			}

			b = BitmapFactory.decodeFileDescriptor(fd, null, options);

			if (numRotation > 0 && b != null) {
				Matrix matrix = new Matrix();
				matrix.setRotate(numRotation, b.getWidth() / 2, b.getHeight() / 2);
				Bitmap b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
				// The filtered createBitmap may return the same instance, so the source is
				// recycled only when a new bitmap was made.
				if (b2 != b) {
					b.recycle();
					b = b2;
				}
			}
		} catch (IOException e) {
		} finally {
			StreamUtil.closeInputQuietly(in);
		}

		return b;
	}

	static Bitmap decodeUri(String uriString, int maxSize) {
		Bitmap bitmap = null;
		Uri uri = Uri.parse(uriString);
		String scheme = uri.getScheme();
		// thumb URIs carry a MediaStore image id as the last path segment and load its mini
		// thumbnail, ignoring maxSize.
		if (scheme.equals("thumb")) {
			long id = ContentUris.parseId(uri);
			if (id > 0)
				bitmap = MediaStore.Images.Thumbnails.getThumbnail(WgcApp.getInstance().getContentResolver(), id,
						MediaStore.Images.Thumbnails.MINI_KIND, null);
		} else if (scheme.equals("file")) {
			File f = new File(uriString.replaceFirst(scheme + "://", ""));
			bitmap = decodeFile(f, maxSize);
		} else if (scheme.equals("http") || scheme.equals("https")) {
			File f = DiskCacheHelper.fileFor(uriString);
			// An existing cache file counts as a finished download and is decoded without network
			// access.
			if (!f.exists()) {
				downloadFile(f, uriString);
			}
			bitmap = decodeFile(f, maxSize);
		}
		return bitmap;
	}

	public static void downloadFile(File f, String uriString) {
		URL url;
		HttpURLConnection connection = null;
		FilterInputStream is = null;
		BufferedOutputStream os = null;

		try {
			url = new URL(uriString);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(20000);
			connection.setRequestProperty("Accept-Encoding", "gzip");
			connection.connect();

			String contentEncoding = connection.getContentEncoding();
			is = new BufferedInputStream(connection.getInputStream(), 8192);

			// gzip was offered in the request, so the stream is unwrapped only when the server
			// says it used it.
			if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip"))
				is = new GZIPInputStream(is);

			os = new BufferedOutputStream(new FileOutputStream(f), 8192);
			StreamUtil.copyBytes(is, os);
		} catch (IOException e) {
			// Removes a partial file so the exists() check in decodeUri does not take it for a
			// finished download.
			f.delete();
		} finally {
			StreamUtil.closeInputQuietly(is);
			StreamUtil.closeOutputQuietly(os);
			if (connection != null)
				connection.disconnect();
		}
	}

	private boolean isRequestCurrent() {
		return request.url.equals(loader.getViewKey(request.view));
	}

	@Override
	public void run() {
		// Blocks while loading is paused
		AtomicBoolean paused = loader.isPaused();
		// Tasks sleep on the flag's monitor until another thread clears it and notifies; an
		// interrupt ends the task without loading.
		synchronized (paused) {
			while (paused.get()) {
				try {
					paused.wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}

		ReentrantLock lock = request.lock;
		// Held across download and decode so a second task for the same URL waits, then finds the
		// file already on disk.
		lock.lock();
		try {
			// Skips work for a view already rebound elsewhere; the bitmap is posted even when
			// null, so callbacks also learn of failures.
			if (request.preload || isRequestCurrent()) {
				Bitmap b = decodeUri(request.url, request.size);
				DisplayTask display = new DisplayTask(b, request, loader);
				handler.post(display);
			}
		} finally {
			lock.unlock();
		}
	}
}
