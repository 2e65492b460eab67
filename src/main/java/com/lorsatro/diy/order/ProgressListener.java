package com.lorsatro.diy.order;

/**
 * Receives save progress as a step total and the current step.
 */
public interface ProgressListener {

	public void onProgress(int max, int progress);
}
