/*
 * Handles taps on the four task rows of the score screen: register, email, phone and wx. With no
 * stored user id, it opens LogonActivity for a result with request code 1, 3, 4 or 2, and
 * ScoreFragment.onActivityResult maps that code back to the same target screen after a successful
 * login. With a user id present, it opens the target activity directly.
 */
package cn.cylaria.shop.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.HeadIconActivity;
import cn.cylaria.wgc.activity.LogonActivity;
import cn.cylaria.wgc.activity.VerifyEmailActivity;
import cn.cylaria.wgc.activity.VerifyPhoneActivity;
import cn.cylaria.wgc.activity.VerifyWXActivity;

class EntryClickListener implements View.OnClickListener {
    private final ScoreFragment owner;

    EntryClickListener(ScoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The user id is read on every tap; TextUtils.isEmpty treats both null and "" as logged
        // out.
        String userId = AppPreferences.getInstanceFromApp().getUserId2();
        switch (v.getId()) {
            case R.id.score_register_task_layout:
                if (TextUtils.isEmpty(userId)) {
                    intent = new Intent(owner.getContext(), LogonActivity.class);
                    // Code 1 makes onActivityResult open HeadIconActivity once the login returns
                    // RESULT_OK.
                    owner.startIntentForResult(intent, 1);
                } else {
                    owner.openActivity(owner.getContext(), HeadIconActivity.class);
                }
                break;
            case R.id.score_email_task_layout:
                if (TextUtils.isEmpty(userId)) {
                    intent = new Intent(owner.getContext(), LogonActivity.class);
                    owner.startIntentForResult(intent, 3);
                } else {
                    owner.openActivity(owner.getContext(), VerifyEmailActivity.class);
                }
                break;
            case R.id.score_phone_task_layout:
                if (TextUtils.isEmpty(userId)) {
                    intent = new Intent(owner.getContext(), LogonActivity.class);
                    owner.startIntentForResult(intent, 4);
                } else {
                    owner.openActivity(owner.getContext(), VerifyPhoneActivity.class);
                }
                break;
            case R.id.score_wx_task_layout:
                if (TextUtils.isEmpty(userId)) {
                    intent = new Intent(owner.getContext(), LogonActivity.class);
                    // Code 2 makes onActivityResult open VerifyWXActivity with the same "wx_score"
                    // extra once the login succeeds.
                    owner.startIntentForResult(intent, 2);
                } else {
                    intent = new Intent(owner.getContext(), VerifyWXActivity.class);
                    // wxScore stays 0 until a score response reports a nonzero wx value.
                    intent.putExtra("wx_score", owner.wxScore);
                    owner.startIntent(intent);
                }
                break;

            // Taps on any other view are ignored.
            default:
                break;
        }
    }
}
