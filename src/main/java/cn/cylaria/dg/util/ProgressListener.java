/*
 * Receives the milliseconds left each time ProgressTimer posts a tick.
 */
package cn.cylaria.dg.util;

public interface ProgressListener {

	public void onTick(long millisUntilFinished);
	
}
