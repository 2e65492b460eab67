/*
 * Restyles the login screen's password row on focus changes, reading focus from passwordEdit
 * itself.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;

class LogonPasswordFocusListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focused uses accountFocusIcon's _2 drawable and the selected line color; unfocused
        // reverts to _1 and the normal color.
        if(activity.passwordEdit.hasFocus()) {
            activity.accountFocusIcon.setBackgroundResource(R.drawable.ico_edite_account_login_2);
            activity.passwordIconView.setBackgroundResource(R.color.login_line_selected);
        } else {
            activity.accountFocusIcon.setBackgroundResource(R.drawable.ico_edite_account_login_1);
            activity.passwordIconView.setBackgroundResource(R.color.login_line_normal);
        }
    }

    final LogonActivity activity;

    LogonPasswordFocusListener(LogonActivity activity) {
        this.activity = activity;
    }
}
