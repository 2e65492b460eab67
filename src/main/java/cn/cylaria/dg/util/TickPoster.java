/*
 * Delivers one remaining-time value from CountdownRunnable to the timer's listener when the
 * handler runs it.
 */
package cn.cylaria.dg.util;

class TickPoster implements Runnable {
	final CountdownRunnable owner;
	private final long millisUntilFinished;
	
	TickPoster(CountdownRunnable owner, long millisUntilFinished) {
		this.owner = owner;
		this.millisUntilFinished = millisUntilFinished;
	}
	
	@Override
	public void run() {
		owner.owner.listener.onTick(millisUntilFinished);
	}
}
