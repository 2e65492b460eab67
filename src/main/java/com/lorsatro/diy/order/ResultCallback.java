package com.lorsatro.diy.order;

/**
 * Receives whether a cart save succeeded, on the main thread.
 */
public interface ResultCallback {

	public void onResult(boolean result);
}
