/*
 * Moves the deselect step onto the UI thread of the sticker's context, which must be an Activity.
 */
package com.lorsatro.diy.sticker;

import android.app.Activity;

class StickerDeselectTask implements Runnable {
	final StickerView sticker;
	
	StickerDeselectTask(StickerView sticker){
		this.sticker=sticker;
	}

	@Override
	public void run() {
		((Activity) sticker.getContext()).runOnUiThread(new StickerDeselectUiTask(this));
	}
}
