/*
 * Runs on ProgressTimer's handler and hands one remaining-time value to the timer's listener.
 */
package cn.cylaria.dg.util;

class ProgressPoster implements Runnable {
	final ProgressRunnable owner;
	private final long millisUntilFinished;
	
	ProgressPoster(ProgressRunnable owner, long millisUntilFinished) {
		this.owner = owner;
		this.millisUntilFinished = millisUntilFinished;
	}
	
	@Override
	public void run() {
		owner.owner.listener.onTick(millisUntilFinished);
	}
}
