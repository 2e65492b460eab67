/*
 * Mutable parameters of one load, built by chained setters and read directly by LoadTask and
 * DisplayTask. size bounds both edges when downsampling, with zero or less meaning none; view
 * stays unset for preloads.
 */
package com.lorsatro.diy.image;

import android.view.View;

import java.util.concurrent.locks.ReentrantLock;

public class LoadRequest {
	int size;
	View view;
	LoadCallback callback;
	String url;
	ReentrantLock lock;
	boolean preload;

	public static LoadRequest create() {
		return new LoadRequest();
	}

	public LoadRequest setSize(int size) {
		this.size = size;
		return this;
	}

	public LoadRequest setView(View view) {
		this.view = view;
		return this;
	}

	public LoadRequest setCallback(LoadCallback callback) {
		this.callback = callback;
		return this;
	}

	public LoadRequest setUrl(String url) {
		this.url = url;
		return this;
	}

	public LoadRequest setLock(ReentrantLock lock) {
		this.lock = lock;
		return this;
	}

	public LoadRequest setPreload(boolean preload) {
		this.preload = preload;
		return this;
	}
}
