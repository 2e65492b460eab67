package com.lorsatro.diy.order;

/**
 * Progress listener AddToCartTask creates before each save, holding that task.
 */
class ProgressBridge implements ProgressListener {

	final AddToCartTask task;
	
	ProgressBridge(AddToCartTask task) {
		this.task = task;
	}

	@Override
	public void onProgress(int max, int progress) {
		
	}

}
