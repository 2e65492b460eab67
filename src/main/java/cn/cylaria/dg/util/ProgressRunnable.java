/*
 * Worker loop for ProgressTimer. Each second it posts a ProgressPoster with the milliseconds left
 * before the deadline, and it stops on expiry, on cancel, or when a newer start replaces the
 * timer's thread.
 */
package cn.cylaria.dg.util;

import java.util.Date;

class ProgressRunnable implements Runnable {
	private Thread thread;
	final ProgressTimer owner;
	
	ProgressRunnable(ProgressTimer owner) {
		this.owner = owner;
	}
	
	protected void setThread(Thread thread) {
		this.thread = thread;
	}
	
	@Override
	public void run() {
		Date start = new Date();
		Date end = new Date(start.getTime()+owner.durationMillis);
		while (System.currentTimeMillis() < end.getTime() && !owner.cancelled && owner.thread == thread) {
			long millisUntilFinished = end.getTime() - (new Date()).getTime();
			owner.handler.post(new ProgressPoster(this, millisUntilFinished));
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
