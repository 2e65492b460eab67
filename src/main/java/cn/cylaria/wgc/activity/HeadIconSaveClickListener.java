/*
 * Save button for the profile: a cropped avatar is uploaded on a new thread behind a progress
 * view; with none, the nickname is saved only if it differs from the stored one.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.AppPreferences;

class HeadIconSaveClickListener implements View.OnClickListener {

    /** 头像界面 */
    final HeadIconActivity activity;

    HeadIconSaveClickListener(HeadIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.croppedBitmap != null) {
            activity.showProgress();
            // Upload runs off the UI thread, and HeadIconUploadRunnable reads croppedBitmap again
            // when it runs.
            new Thread(new HeadIconUploadRunnable(this)).start();
        } else {
            // 如果没有更改头像，则判定用户是否更改了昵称
            if (AppPreferences.getInstanceFromApp().getUserNick().equals(activity.nicknameEdit.getText().toString())) {
                activity.finish();
            } else {
                activity.saveNickname();
            }
        }
    }

}
