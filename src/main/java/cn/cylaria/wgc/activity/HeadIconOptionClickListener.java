/*
 * Routes clicks on the profile screen's rows by view id, either opening the avatar choice or
 * starting another screen.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;

class HeadIconOptionClickListener implements View.OnClickListener {

    /** 头像界面 */
    final HeadIconActivity activity;

    HeadIconOptionClickListener(HeadIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Pairs as written: nickname_item shows the avatar choice, birthday_item opens email
        // verification, city_item phone verification, gender_edit_text the sex screen; any other
        // id does nothing.
        case R.id.nickname_item:
            activity.showAvatarChoice();
            break;
        case R.id.birthday_item:
            activity.openActivity(VerifyEmailActivity.class);
            break;
        case R.id.city_item:
            activity.openActivity(VerifyPhoneActivity.class);
            break;
        case R.id.gender_edit_text:
            activity.openActivity(MySexActivity.class);
            break;
        default:
            break;
        }
    }

}
