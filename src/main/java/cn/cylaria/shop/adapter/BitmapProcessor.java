/*
 * Image-loader bitmap processor tied to a CheapGoodsAdapter; process hands each bitmap back
 * unchanged.
 */
package cn.cylaria.shop.adapter;

import android.graphics.Bitmap;

class BitmapProcessor implements com.nostra13.universalimageloader.core.process.BitmapProcessor {	
	final CheapGoodsAdapter adapter;
	BitmapProcessor(CheapGoodsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public Bitmap process(Bitmap bitmap) {
		return bitmap;
	}
}
