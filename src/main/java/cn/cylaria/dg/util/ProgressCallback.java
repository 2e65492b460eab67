/*
 * Receives the running total of bytes written so far, not a delta.
 */
package cn.cylaria.dg.util;

public interface ProgressCallback {
	
	public void onProgress(long progress);
	
}
