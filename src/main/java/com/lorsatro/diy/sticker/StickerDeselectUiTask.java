/*
 * Runs on the UI thread and clears the selected state of the sticker held by the outer task.
 */
package com.lorsatro.diy.sticker;

 class StickerDeselectUiTask implements Runnable {

    final StickerDeselectTask deselectTask;

    StickerDeselectUiTask(StickerDeselectTask deselectTask) {
        this.deselectTask = deselectTask;
    }

    @Override
    public void run() {
        deselectTask.sticker.setSelected(false);
    }
}
