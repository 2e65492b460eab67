/*
 * Post-processes the product picture for ProductDetailActivity. If the decoded bitmap is already
 * recycled, it looks for a live copy in the memory cache under the activity's defaultPicUrl, then
 * decodes the disk-cache file for that key. The result is scaled to the screen width through
 * BitmapUtils, cached under the goods id.
 */
package cn.cylaria.wgc.activity;

import android.graphics.Bitmap;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.util.BitmapUtils;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.io.File;

class ProductImageProcessor implements BitmapProcessor {
	final ProductDetailActivity activity;

	ProductImageProcessor(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Bitmap process(Bitmap loadedImage) {
		if (loadedImage.isRecycled()) {
			Bitmap cacheBitmap = activity.imageLoader.getMemoryCache().get("" + activity.defaultPicUrl);
			if ((cacheBitmap != null) && (!cacheBitmap.isRecycled()))
				loadedImage = cacheBitmap;
		}
		// Reached with a recycled bitmap only when the memory cache had no usable copy.
		if (loadedImage.isRecycled()) {
			File cacheFile = activity.imageLoader.getDiskCache().get("" + activity.defaultPicUrl);
			if ((cacheFile != null) && (cacheFile.exists()))
				loadedImage = BitmapUtils.loadBitmap(cacheFile.toString());
		}

		return BitmapUtils.scaleBitmapCached(loadedImage, AppPreferences.peekInstance().getDisplayMetrics().widthPixels,
				0, activity.goodsId);
	}
}
