package cn.cylaria.wgc.activity;

import android.graphics.Bitmap;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.util.BitmapUtils;

import com.f.a.b.g.a_2;

import java.io.File;

/**
 * Handles the loaded picture. If it was recycled, it falls back to the bitmap and then the file
 * found by defaultPicUrl. It then scales to screen width, keyed by goodsId.
 */
class ProductImageProcessor implements a_2 {
	final ProductDetailActivity activity;

	ProductImageProcessor(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Bitmap a(Bitmap loadedImage) {
		if (loadedImage.isRecycled()) {
			Bitmap cacheBitmap = activity.imageLoader.b().b("" + activity.defaultPicUrl);
			if ((cacheBitmap != null) && (!cacheBitmap.isRecycled()))
				loadedImage = cacheBitmap;
		}
		if (loadedImage.isRecycled()) {
			File cacheFile = activity.imageLoader.d().a("" + activity.defaultPicUrl);
			if ((cacheFile != null) && (cacheFile.exists()))
				loadedImage = BitmapUtils.loadBitmap(cacheFile.toString());
		}

		return BitmapUtils.scaleBitmapCached(loadedImage, AppPreferences.peekInstance().getDisplayMetrics().widthPixels,
				0, activity.goodsId);
	}
}
