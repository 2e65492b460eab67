package cn.cylaria.dg.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a bitmap with the given options. When {@code lean} is true only
 * the options are filled in and null is returned.
 */
interface BitmapDecoder {
	/**
	 * decodeSampled calls this twice on one opts: bounds first, pixels second.
	 */
	Bitmap decode(BitmapFactory.Options opts, boolean lean);
}
