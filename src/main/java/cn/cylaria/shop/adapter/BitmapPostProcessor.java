package cn.cylaria.shop.adapter;

import android.graphics.Bitmap;

/**
 * Returns every bitmap as given, so applying it leaves images unchanged.
 */
class BitmapPostProcessor implements com.f.a.b.g.a_2 {
	final GoodsAdapter owner;
	
	BitmapPostProcessor(GoodsAdapter adapter){
		owner = adapter;
	}
	@Override
	public Bitmap a(Bitmap bitmap) {
		return bitmap;
	}
}
