/*
 * Receives the remaining milliseconds for each CountdownTimer tick on the handler's thread.
 */
package cn.cylaria.dg.util;

public interface TickListener {

	public void onTick(long millisUntilFinished);
	
}
