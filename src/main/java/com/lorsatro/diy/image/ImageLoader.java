/*
 * Binds views to image URLs and loads them on a pool of three threads, through a single shared
 * instance. displayImage records the view's URL and serves a memory-cached bitmap at once. On a
 * miss it queues a LoadTask whose DisplayTask comes back on the calling thread's Looper. The
 * view-to-URL map lets both tasks drop results for a view since given another URL, loads of one
 * URL share a lock, and one paused flag gates every task. It also builds a Gson instance with a
 * field-marking rule.
 */
package com.lorsatro.diy.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.cylaria.app.WgcApp;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.json.serialize.annotation.JsonField;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoader {
	private static ImageLoader instance;
	private final AtomicBoolean paused = new AtomicBoolean(false);

	private ExecutorService executor = createExecutor();
	/**
	 * Keyed by View.hashCode(), holding the last URL requested for each view; a task's result
	 * counts only while this entry still equals its URL.
	 */
	private Map<Integer, String> viewKeys = new ConcurrentHashMap<Integer, String>();
	/**
	 * One lock per URL, shared by every request for it, so only one task decodes or downloads a
	 * given URL at a time.
	 */
	private Map<String, ReentrantLock> locks = new WeakHashMap<String, ReentrantLock>();
	private com.nostra13.universalimageloader.cache.memory.MemoryCache memoryCache = WgcApp.getInstance().getMemoryCache();
	private Gson requestQueue;

	private ImageLoader() {
	}

	public static ImageLoader getInstance() {
		if (instance == null)
			instance = new ImageLoader();
		return instance;
	}

	private static boolean isJsonField(Field f) {
		return f.isAnnotationPresent(JsonField.class) || f.isAnnotationPresent(com.c.a.a.a_2.class)
				|| f.isAnnotationPresent(com.google.gson.annotations.Expose.class);
	}

	/**
	 * The JSON converter of the designer's models. A class that marks any of its fields writes
	 * only the marked ones; a class that marks none (such as Rect) is written whole.
	 */
	public Gson getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
				@Override
				public boolean shouldSkipField(FieldAttributes f) {
					// Example: if a class declares marked field a and unmarked field b, a returns
					// false at its match and is kept, while b finds classMarks set and is skipped;
					// only the declaring class's own fields are scanned, so marks in a subclass do
					// not affect fields inherited from its superclass.
					boolean classMarks = false;
					for (Field field : f.getDeclaringClass().getDeclaredFields()) {
						if (isJsonField(field)) {
							if (field.getName().equals(f.getName()))
								return false;
							classMarks = true;
						}
					}
					return classMarks;
				}

				@Override
				public boolean shouldSkipClass(Class<?> clazz) {
					return false;
				}
			}).create();
		}
		return requestQueue;
	}

	private void setViewKey(View view, String key) {
		viewKeys.put(view.hashCode(), key);
	}

	private ReentrantLock getLock(String url) {
		ReentrantLock lock = locks.get(url);
		if (lock == null) {
			lock = new ReentrantLock();
			locks.put(url, lock);
		}
		return lock;
	}

	private void ensureExecutor() {
		if (executor == null || executor.isShutdown()) {
			executor = createExecutor();
		}
	}

	/**
	 * Core and maximum sizes are both three, so the pool never grows past three threads; the
	 * factory gives them priority 4, just below normal.
	 */
	private ExecutorService createExecutor() {
		TaskQueue<Runnable> queue = new TaskQueue<Runnable>();
		return new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, queue,
				new NamedThreadFactory(4));
	}

	Bitmap getBitmapFromMemory(String key) {
		return memoryCache.get(key);
	}

	String getViewKey(View view) {
		String key = viewKeys.get(view.hashCode());
		// An empty entry reads as no binding, so callers compare only against null or a real URL.
		return TextUtils.isEmpty(key) ? null : key;
	}

	void putBitmapToMemory(String key, Bitmap bitmap) {
		if (bitmap != null)
			memoryCache.put(key, bitmap);
	}

	public void displayImage(String url, View view) {
		displayImage(url, view, null, 0);
	}

	public void displayImage(String url, View view, int mode) {
		displayImage(url, view, null, mode);
	}

	public void displayImage(String url, View view, LoadCallback callback, int mode) {
		if (TextUtils.isEmpty(url) || view == null)
			return;

		ensureExecutor();
		// Bound before the cache check so any pending task for this view's earlier URL now sees
		// itself as stale.
		setViewKey(view, url);
		Bitmap memoryBitmap = getBitmapFromMemory(url);

		if (memoryBitmap != null && !memoryBitmap.isRecycled()) {
			if (callback != null)
				callback.onLoadComplete(url, memoryBitmap);
			else if (view instanceof ImageView)
				((ImageView) view).setImageBitmap(memoryBitmap);
		} else {
			if (callback != null)
				callback.onLoadStart(url);
			// Cleared so a reused view does not keep showing its previous image while the new one
			// loads.
			if (view instanceof ImageView)
				((ImageView) view).setImageBitmap(null);

			// Loads bitmap from uri
			LoadRequest request = LoadRequest.create().setUrl(url).setSize(mode).setView(view)
					.setCallback(callback).setLock(getLock(url));

			// Created on the calling thread, so the DisplayTask is posted back to that thread's
			// Looper.
			LoadTask task = new LoadTask(this, request, new Handler());
			executor.submit(task);
		}
	}

	public void preload(String url, LoadCallback callback, int mode) {
		if (TextUtils.isEmpty(url))
			return;

		ensureExecutor();
		LoadRequest request = LoadRequest.create().setUrl(url).setCallback(callback).setSize(mode)
				.setLock(getLock(url)).setPreload(true);
		LoadTask task = new LoadTask(this, request, new Handler());
		executor.submit(task);
	}

	AtomicBoolean isPaused() {
		return paused;
	}

	void removeViewKey(View view) {
		viewKeys.remove(view.hashCode());
	}
}
