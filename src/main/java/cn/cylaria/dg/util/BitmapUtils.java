/*
 * Loads, scales, rasterises and saves Android bitmaps. Most file loading passes through two
 * private helpers, each of which first reads only the image bounds and then decodes the pixels.
 * decodeSampled works through a BitmapDecoder and halves the sample size until the image is close
 * to a requested width. decodeStream turns integer size ratios into an inSampleSize.
 * scaleBitmapCached stores its uniformly scaled results in the app-wide bitmap cache, keyed by the
 * caller's key.
 */
package cn.cylaria.dg.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import cn.cylaria.app.WgcApp;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("NewApi")
public class BitmapUtils {

	private static String keyPrefix = "";
	private static Bitmap lastBitmap = null;

    /**
     * Keeps RGB_565 and ARGB_8888 as they are. Any other config, including null, becomes
     * ARGB_8888.
     */
    private static Bitmap.Config normalizeConfig(Bitmap.Config config) {
        if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_8888) {
            return config;
        }
        return Bitmap.Config.ARGB_8888;
    }

	/**
	 * Scales x and y independently, so the aspect ratio is not kept. For example, 200x100 to
	 * 100x100 uses factors 0.5 and 1.0.
	 */
	public static Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
		final int width = src.getWidth();
		final int height = src.getHeight();

		Matrix matrix = new Matrix();
		matrix.postScale((float) dstWidth / width, (float) dstHeight / height);

		return Bitmap.createBitmap(src, 0, 0, width,
				height, matrix, true);
	}

	/**
	 * A cache hit returns the stored bitmap and ignores src. On a miss, src is scaled uniformly.
	 * For example, 400x200 into 100x100 gives factors 0.25 and 0.5, uses 0.25, and yields 100x50.
	 */
	public static Bitmap scaleBitmapCached(Bitmap src, int dstWidth,
			int dstHeight, String key) {
		Bitmap bitmap;
		if (WgcApp.getInstance().getBitmapCache().getBitmap(key) != null)
			bitmap = WgcApp.getInstance().getBitmapCache().getBitmap("" + key);
		else {
			final int width = src.getWidth();
			final int height = src.getHeight();

			Matrix matrix = new Matrix();
			float scale = (float) dstWidth / width;
			final float scaleHeight = (float) dstHeight / height;

			// keep the aspect ratio, using the smaller of the valid scale factors
			if (!(scaleHeight <= 0)) {
				if (scale <= 0) {
					scale = scaleHeight;
				} else {
					scale = Math.min(scale, scaleHeight);
				}
			}

			matrix.postScale(scale, scale);

			bitmap = src;

			// If createBitmap throws, the unscaled src is returned and nothing is cached.
			try {
				Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height,
						matrix, true);
				WgcApp.getInstance().getBitmapCache().putBitmap(key, scaled);
				bitmap = scaled;
			} catch (Exception e) {
			}
		}
		return bitmap;
	}

	/**
	 * Measuring with unspecified specs lets the view take its preferred size, and laying it out at
	 * that size gives the drawing cache real dimensions.
	 */
	public static Bitmap viewToBitmap(View v) {
		v.setDrawingCacheEnabled(true);
		v.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED));

		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

		v.buildDrawingCache();

		return v.getDrawingCache();
	}

	public static Bitmap imageViewToBitmap(ImageView v, int maxWidth,
			int maxHeight) {
		return scaleBitmap(viewToBitmap(v), maxWidth, maxHeight);
	}

	/**
	 * The first decode fills only outWidth. A positive size larger than the width is clamped to
	 * the width. Otherwise the width is halved while half still exceeds size. For example, width
	 * 1000 and size 300 gives a sample size of 2 and a working width of 500. A size of zero or
	 * less decodes at full size.
	 */
	private static Bitmap decodeSampled(BitmapDecoder decoder, int size) {

		BitmapFactory.Options opts = new BitmapFactory.Options();

		opts.inJustDecodeBounds = true;
		decoder.decode(opts, true);

		int width = opts.outWidth;

		int inSampleSize = 1;

		if (size > 0) {
			if (size > width) {
				size = width;
			} else {
				while (width / 2 > size) {
					width /= 2;
					inSampleSize *= 2;
				}
			}
		}

		Bitmap b;

		// The subsampled bitmap is about the working width wide, so a factor of size/width brings
		// it down to size. In the example, 300/500 = 0.6 gives 300 wide. With a sample size of 1,
		// no rescale happens, so a 500-wide image asked for 300 stays 500 wide.
		if (inSampleSize > 1) {
			float scale = (float) size / width;
			opts.inJustDecodeBounds = false;
			opts.inDither = false;
			opts.inSampleSize = inSampleSize;
			opts.inScaled = false;
			opts.inPreferredConfig = normalizeConfig(opts.inPreferredConfig);
			Bitmap decoded = decoder.decode(opts, false);

			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);

			final int height = decoded.getHeight();

			b = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), height,
					matrix, true);
		} else {
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = inSampleSize;
			opts.inPreferredConfig = normalizeConfig(opts.inPreferredConfig);
			b = decoder.decode(opts, false);
		}

		return b;
	}

	/**
	 * Expects options already filled by a bounds-only decode. The ratios use integer division, so
	 * 1000/300 gives 3. With both targets set, the larger ratio wins. A ratio of 1 or less leaves
	 * the sample size unset.
	 */
	private static Bitmap decodeStream(InputStream is, int dstWidth,
			int dstHeight, BitmapFactory.Options options, Bitmap.Config config) {
		double ratio = 1;

		if (dstWidth > 0 && dstHeight <= 0) {
			ratio = options.outWidth / dstWidth;
			ratio = Math.ceil(ratio);
		} else if (dstHeight > 0 && dstWidth <= 0) {
			ratio = options.outHeight / dstHeight;
			ratio = Math.ceil(ratio);
		} else if (dstWidth > 0 && dstHeight > 0) {
			double widthRatio = options.outWidth / dstWidth;
			double heightRatio = options.outHeight / dstHeight;
			widthRatio = Math.ceil(widthRatio);
			heightRatio = Math.ceil(heightRatio);

			ratio = widthRatio > heightRatio ? widthRatio : heightRatio;
		}

		if (ratio > 1) {
			options.inSampleSize = (int) Math.round(ratio);
		}
		options.inJustDecodeBounds = false;
		// A null config decodes as RGB_565.
		if (null == config) {
			options.inPreferredConfig = Bitmap.Config.RGB_565;
		} else {
			options.inPreferredConfig = config;
		}
		options.inPurgeable = true;
		options.inInputShareable = true;
		return BitmapFactory.decodeStream(is, null, options);
	}

	/**
	 * Passes no target size, so the image is decoded unscaled as RGB_565.
	 */
	public static Bitmap loadBitmap(String fileName) {
		return loadScaledBitmap(fileName, 0, 0, null);
	}

	public static Bitmap loadSampledBitmap(String fileName, int size) {
		Bitmap b = null;

		// Any failure is printed and null is returned.
		try {
			b = decodeSampled(new FileBitmapDecoder(fileName), size);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return b;
	}

	public static Bitmap loadScaledBitmap(String fileName, int dstWidth,
			int dstHeight, Bitmap.Config config) {
		Bitmap scaledBitmap = null;
		InputStream is = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// This reads only the bounds from the path. The pixels are then decoded from a
			// separate stream. A missing file gives null, and the stream is closed in finally.
			BitmapFactory.decodeFile(fileName, options);
			is = new FileInputStream(fileName);
			scaledBitmap = decodeStream(is, dstWidth, dstHeight, options,
					config);
		} catch (FileNotFoundException e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

		return scaledBitmap;
	}

	/**
	 * Writes JPEG at quality 90. Returns location on success and null when opening or writing
	 * fails.
	 */
	public static String saveBitmap(String location, Bitmap bitmap) {
		String path = location;
		try {
			FileOutputStream out = new FileOutputStream(location);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			path = null;
			e.printStackTrace();
		} catch (IOException e) {
			path = null;
			e.printStackTrace();
		}
		return path;
	}

}
