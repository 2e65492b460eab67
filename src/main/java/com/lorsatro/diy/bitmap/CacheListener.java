/*
 * Receives load results for a PageBitmapCache. It stores each bitmap under its key's hash only
 * while the cache still lists that key, then has the cache recount progress.
 */
package com.lorsatro.diy.bitmap;

import android.graphics.Bitmap;

import com.lorsatro.diy.image.LoadCallback;

class CacheListener implements LoadCallback
{

	final PageBitmapCache cache;

	CacheListener(PageBitmapCache paramCache)
	{
		this.cache = paramCache;
	}

	@Override
	public void onLoadComplete(String key, Bitmap bm)
	{
		if (this.cache.keys.indexOf(key) >= 0)
			this.cache.bitmaps.put(key.hashCode(), bm);
		this.cache.checkLoaded();
	}

	@Override
	public void onLoadStart(String key)
	{
	}
}
