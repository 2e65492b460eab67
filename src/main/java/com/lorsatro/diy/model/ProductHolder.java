/*
 * Single instance, created lazily by getInstance without any locking.
 */
package com.lorsatro.diy.model;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Set;

/**
 * 用于缓存AbsProduct对象和Bitmap
 */
public class ProductHolder {

	private static ProductHolder mHolder;

	public static ProductHolder getInstance() {
		if (mHolder == null) {
			mHolder = new ProductHolder();
		}
		return mHolder;
	}

	private AbsProduct mProduct;
	private HashMap<String, Bitmap> mPhotoBookImgs = new HashMap<String, Bitmap>();

	public Bitmap getPhotoBookImage(String name) {
		return mPhotoBookImgs.get(name);
	}

	/**
	 * Recycles every cached bitmap and then empties the map, so no Bitmap previously returned by
	 * getPhotoBookImage can be drawn afterwards. Each stored value must be non-null or the loop
	 * throws.
	 */
	public void releasePhotoBook() {
		if (!mPhotoBookImgs.isEmpty()) {
			Set<String> keys = mPhotoBookImgs.keySet();
			for (String key : keys) {
				Bitmap bitmap = mPhotoBookImgs.get(key);
				bitmap.recycle();
			}
		}
		mPhotoBookImgs.clear();
	}

	/**
	 * Replaces any bitmap already stored under the same name without recycling it.
	 */
	public void setPhotoBookImage(String name, Bitmap bitmap) {
		mPhotoBookImgs.put(name, bitmap);
	}

	public void setProduct(AbsProduct product) {
		mProduct = product;
	}

}
