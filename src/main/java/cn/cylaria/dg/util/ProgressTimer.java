/*
 * Works like CountdownTimer but reports to a ProgressListener. Start resets the state and launches
 * a numbered thread tied to its ProgressRunnable; the loop ends when cancelled or when a later
 * start replaces the thread.
 */
package cn.cylaria.dg.util;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

public class ProgressTimer {
	private static final AtomicInteger threadCounter = new AtomicInteger(1);
    Handler handler;
    long durationMillis;
    volatile boolean cancelled = false;
    Thread thread;
    ProgressListener listener;
	 
	public void cancel() {
		this.cancelled = true;
	}
	 
	public void start(Handler handler, long durationMillis, ProgressListener listener) {
		this.cancelled = false;
		this.handler = handler;
		this.durationMillis = durationMillis;
		this.listener = listener;
		ProgressRunnable runnable = new ProgressRunnable(this);
		thread = new Thread(runnable);
		thread.setName("Thread:" + threadCounter.getAndIncrement());
		runnable.setThread(thread);
		thread.start();
	}
}
