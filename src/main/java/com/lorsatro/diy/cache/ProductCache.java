/*
 * Holds at most one product per category, reachable from any Context through the application
 * object; take removes and returns the stored product so each is handed out once, and add replaces
 * any earlier product of the same category.
 */
package com.lorsatro.diy.cache;

import android.content.Context;

import cn.cylaria.app.WgcApp;

import com.lorsatro.diy.model.AbsProduct;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ProductCache {

	private WgcApp app;
	private HashMap<String, AbsProduct> products;
	private static final Object LOCK = new Object();
	
	public ProductCache(WgcApp app) {
		this.app = app;
		this.products = new LinkedHashMap<String, AbsProduct>();
	}
	
	public static ProductCache getCache(Context context) {
		return ((WgcApp)context.getApplicationContext()).getProductCache();
	}
	
	public AbsProduct take(String category) {
		synchronized (LOCK) {
			return this.products.remove(category);
		}
	}
	
	public void add(AbsProduct product) {
		if (product != null) {
			this.products.put(product.getCategory(), product);
		}
	}
}
