package cn.cylaria.wgc.activity;

import android.view.View;

class LogonPasswordFocusListener implements View.OnFocusChangeListener {

    /**
     * Decides from the password field's own hasFocus() rather than the argument. The icon pairs
     * swap between focused and unfocused resources.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(activity.passwordEdit.hasFocus()) {
            activity.accountFocusIcon.setBackgroundResource(2130837648);
            activity.passwordIconView.setBackgroundResource(2131099653);
        } else {
            activity.accountFocusIcon.setBackgroundResource(2130837647);
            activity.passwordIconView.setBackgroundResource(2131099683);
        }
    }

    final LogonActivity activity;

    LogonPasswordFocusListener(LogonActivity activity) {
        this.activity = activity;
    }
}
