/*
 * Restyles the login screen's account row when focus changes, reading focus from accountEdit
 * rather than the hasFocus argument. When focused, it applies the selected line color and shows
 * the clear icon only if there is text; when unfocused, it restores the normal color and hides the
 * clear icon.
 */
package cn.cylaria.wgc.activity;

import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.R;

class LogonAccountFocusListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!activity.accountEdit.hasFocus()) {
            activity.passwordToggleIcon.setBackgroundResource(R.drawable.ico_edite_password_login_1);
            activity.accountIconView.setBackgroundResource(R.color.login_line_normal);

            activity.clearAccountIcon.setVisibility(View.GONE);
        } else {
            activity.passwordToggleIcon.setBackgroundResource(R.drawable.ico_edite_password_login_2);
            activity.accountIconView.setBackgroundResource(R.color.login_line_selected);

            String accountText = activity.accountEdit.getText().toString();
            // Empty text keeps the clear icon hidden even while the field has focus.
            if (!TextUtils.isEmpty(accountText)) {
                activity.clearAccountIcon.setVisibility(View.VISIBLE);
            } else {
                activity.clearAccountIcon.setVisibility(View.GONE);
            }
        }
    }

    final LogonActivity activity;

    LogonAccountFocusListener(LogonActivity activity) {
        this.activity = activity;
    }
}
