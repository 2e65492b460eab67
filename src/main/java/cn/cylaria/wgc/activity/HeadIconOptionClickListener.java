package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;

class HeadIconOptionClickListener implements View.OnClickListener {

    /** 头像界面 */
    final HeadIconActivity activity;

    HeadIconOptionClickListener(HeadIconActivity activity) {
        this.activity = activity;
    }

    /**
     * Routes taps by view id. The avatar row opens the picture chooser, the other rows open their
     * edit screens, and unknown ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.simg_head_icon_layout:
            activity.showAvatarChoice();
            break;
        case R.id.ll_mod_email:
            activity.openActivity(VerifyEmailActivity.class);
            break;
        case R.id.ll_mod_phone:
            activity.openActivity(VerifyPhoneActivity.class);
            break;
        case R.id.ll_mod_gender:
            activity.openActivity(MySexActivity.class);
            break;
        default:
            break;
        }
    }

}
