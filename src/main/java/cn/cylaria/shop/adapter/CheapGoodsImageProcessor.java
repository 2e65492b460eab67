/*
 * Bitmap processor that returns each loaded bitmap unchanged; CheapGoodsAdapter2 keeps one
 * instance in a field.
 */
package cn.cylaria.shop.adapter;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class CheapGoodsImageProcessor implements BitmapProcessor {
	final CheapGoodsAdapter2 adapter;

	CheapGoodsImageProcessor(CheapGoodsAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public Bitmap process(Bitmap loadedImage) {
		return loadedImage;
	}
}
