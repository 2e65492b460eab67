/*
 * Submits the login when Enter is released in a field, hiding the soft keyboard first.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class LogonEnterKeyListener implements View.OnKeyListener {

    final LogonActivity activity;

    LogonEnterKeyListener(LogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP counts, so one Enter press submits once rather than on both down and up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            activity.submitLogin();
        }
        // Returns false so the key event still reaches the view's own handling.
        return false;
    }

}
