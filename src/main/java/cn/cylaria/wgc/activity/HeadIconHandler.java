package cn.cylaria.wgc.activity;

import android.os.Handler;
import android.os.Message;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

class HeadIconHandler extends Handler {

    /** 头像界面 */
    final HeadIconActivity activity;

    HeadIconHandler(HeadIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.hideProgress();
        // Result 1 reloads the avatar, then an unchanged nickname shows the success toast and
        // finishes, while a changed one is saved (its reply finishes the screen).
        if (msg.what == 1) {
            activity.loadAvatar();
            if (AppPreferences.getInstanceFromApp().getUserNick().equals(activity.nicknameEdit.getText().toString())) {
                ToastUtil.showToast(activity, activity.getString(R.string.update_user_icon_success));
                activity.finish();
            } else {
                activity.saveNickname();
            }
        } else if (msg.what == 2) {
            ToastUtil.showToast(activity, activity.getString(R.string.update_user_icon_failed));
            if (!AppPreferences.getInstanceFromApp().getUserNick().equals(activity.nicknameEdit.getText().toString())) {
                activity.saveNickname();
            }
        }
    }
}
