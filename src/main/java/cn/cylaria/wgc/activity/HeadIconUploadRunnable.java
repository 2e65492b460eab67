/*
 * Background body of the save click: passes the activity's croppedBitmap to saveAndUploadAvatar.
 */
package cn.cylaria.wgc.activity;

class HeadIconUploadRunnable implements Runnable {

    /** 保存按钮监听 */
    final HeadIconSaveClickListener clickListener;

    HeadIconUploadRunnable(HeadIconSaveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // croppedBitmap is read when this runs, not when the button was clicked.
        clickListener.activity.saveAndUploadAvatar(clickListener.activity.croppedBitmap);
    }
}
