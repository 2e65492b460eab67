package cn.cylaria.shop.adapter;

import android.graphics.Bitmap;

import com.f.a.b.g.a_2;

/**
 * Returns each loaded bitmap unchanged.
 */
class CheapGoodsImageProcessor implements a_2 {
	final CheapGoodsAdapter2 adapter;

	CheapGoodsImageProcessor(CheapGoodsAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public Bitmap a(Bitmap loadedImage) {
		return loadedImage;
	}
}
