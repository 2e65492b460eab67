package com.lorsatro.diy.cover;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.lorsatro.diy.bitmap.BitmapLoader;

/**
 * Renders one page of a photo card: the photo, decoded to at most 1000px, with its title written
 * across the bottom when it has one.
 */
public class CoverRenderer {

	/**
	 * Returns null when the photo cannot be decoded.
	 */
	public static Bitmap renderCover(String path, String title) {
		Bitmap photo = BitmapLoader.loadBitmap(path, 1000);
		if (photo == null || TextUtils.isEmpty(title))
			return photo;
		Bitmap page = photo.copy(Bitmap.Config.ARGB_8888, true);
		photo.recycle();
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setShadowLayer(2, 1, 1, Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(page.getWidth() / 20f);
		new Canvas(page).drawText(title, page.getWidth() / 2f, page.getHeight() - paint.getTextSize(), paint);
		return page;
	}
}
