/*
 * Image-loader bitmap processor tied to a GoodsAdapter; process hands back the bitmap it receives,
 * unchanged.
 */
package cn.cylaria.shop.adapter;

import android.graphics.Bitmap;

class BitmapPostProcessor implements com.nostra13.universalimageloader.core.process.BitmapProcessor {
	final GoodsAdapter owner;
	
	BitmapPostProcessor(GoodsAdapter adapter){
		owner = adapter;
	}
	@Override
	public Bitmap process(Bitmap bitmap) {
		return bitmap;
	}
}
