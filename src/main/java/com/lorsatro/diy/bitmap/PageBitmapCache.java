/*
 * Holds bitmaps for a changing set of string keys in a SparseArray indexed by each key's hashCode.
 * setKeys and load ask the shared ImageLoader to preload missing keys. Results come back through a
 * CacheListener, which stores the bitmap and calls checkLoaded. checkLoaded counts the keys that
 * have a bitmap, reports both counts to every observer, and signals readiness once all keys are
 * present.
 */
package com.lorsatro.diy.bitmap;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.lorsatro.diy.image.ImageLoader;
import com.lorsatro.diy.image.LoadCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PageBitmapCache
{

	/**
	 * Indexed by String.hashCode, so two keys with equal hashes share one slot.
	 */
	SparseArray<Bitmap> bitmaps;
	List<String> keys;
	private LoadCallback loader = new CacheListener(this);
	private ArrayList<CacheObserver> observers;
	private final int maxSize;

	public PageBitmapCache(int maxSize)
	{
		this.maxSize = maxSize;
		this.bitmaps = new SparseArray<Bitmap>();
		this.observers = new ArrayList<CacheObserver>();
		this.keys = new LinkedList<String>();
	}

	public void addObserver(CacheObserver o)
	{
		this.observers.add(o);
	}

	public void clear()
	{
		recycleBitmaps(this.bitmaps);
		this.bitmaps.clear();
		this.keys.clear();
		this.observers.clear();
	}

	final void checkLoaded()
	{
		int total = this.keys.size();
		int ready = 0;
		for (String string : keys)
		{
			// get with a null default counts a key only if its slot actually holds a bitmap.
			if (this.bitmaps.get(string.hashCode(), null) == null)
				continue;
			ready++;
		}

		notifyProgress(total, ready);

		// With an empty key list both counts are 0, so observers still receive onReady.
		if (ready >= total)
			notifyReady();

	}

	public Bitmap getBitmap(String key)
	{
		return this.bitmaps.get(key.hashCode());
	}

	private void notifyProgress(int total, int ready)
	{
		for (CacheObserver observer : observers)
		{
			observer.onProgress(total, ready);
		}
	}

	private void notifyReady()
	{
		for (CacheObserver observer : observers)
		{
			observer.onReady();
		}
	}

	private void recycleBitmaps(SparseArray<Bitmap> array)
	{
		for (int i = 0; i < array.size(); i++)
		{
			array.valueAt(i).recycle();
		}
		array.clear();
	}

	public void removeObserver(CacheObserver o)
	{
		this.observers.remove(o);
	}

	public void setKeys(List<String> newKeys)
	{
		this.keys = new ArrayList<String>(newKeys);
		if (newKeys.size() == 0)
		{
			checkLoaded();
			return;
		}

		// Bitmaps still wanted are moved into the new array and removed from tmp, so the recycle
		// at the end frees only bitmaps whose keys were dropped.
		SparseArray<Bitmap> tmp = this.bitmaps;
		this.bitmaps = new SparseArray<Bitmap>();

		for (String string : newKeys)
		{
			int hashCode = string.hashCode();
			if (tmp.indexOfKey(hashCode) >= 0)
			{
				// Reuse goes through the listener synchronously, so checkLoaded runs once per
				// reused key, each time against the new key list.
				loader.onLoadComplete(string, tmp.get(hashCode));
				tmp.remove(hashCode);
			} else
			{
				ImageLoader.getInstance().preload(string, loader, maxSize);
			}
		}

		recycleBitmaps(tmp);
	}

	public void load(String key)
	{
		// A key that is already listed does not trigger a recount; it only fires onReady at once.
		if (!(this.keys.contains(key)))
		{
			this.keys.add(key);
			ImageLoader.getInstance().preload(key, this.loader, maxSize);
		} else
		{
			// notify ready
			notifyReady();
		}
	}

}
