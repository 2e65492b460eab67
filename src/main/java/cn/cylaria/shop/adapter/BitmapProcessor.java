package cn.cylaria.shop.adapter;

import android.graphics.Bitmap;

/**
 * Pass-through processor that returns every bitmap exactly as it receives it.
 */
class BitmapProcessor implements com.f.a.b.g.a_2 {	
	final CheapGoodsAdapter adapter;
	BitmapProcessor(CheapGoodsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public Bitmap a(Bitmap bitmap) {
		return bitmap;
	}
}
