/*
 * Receives progress counts and a readiness signal from PageBitmapCache recounts.
 */
package com.lorsatro.diy.bitmap;

public abstract interface CacheObserver
{

	public abstract void onProgress(int total, int ready);

	public abstract void onReady();
}
