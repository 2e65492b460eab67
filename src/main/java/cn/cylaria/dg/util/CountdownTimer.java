/*
 * Runs a countdown on a new named thread whose CountdownRunnable reads this object's
 * package-private fields. A new start resets cancelled and replaces thread, so an earlier loop
 * sees the mismatch and stops; cancel stops the current loop.
 */
package cn.cylaria.dg.util;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

public class CountdownTimer {
	 private static final AtomicInteger threadCounter = new AtomicInteger(0);
	 Handler handler;
	 long durationMillis;
	 volatile boolean cancelled = false;
	 Thread thread;
	 TickListener listener;
	 
	 public void cancel(){
		 this.cancelled = true;
	 }
	 
	public void start(Handler handler, long durationMillis, TickListener listener) {
		this.cancelled = false;
		this.handler = handler;
		this.durationMillis = durationMillis;
		this.listener = listener;
		CountdownRunnable runnable = new CountdownRunnable(this);
		thread = new Thread(runnable);
		thread.setName("Thread:" + threadCounter.getAndIncrement());
		runnable.setThread(thread);
		thread.start();
	}
}
