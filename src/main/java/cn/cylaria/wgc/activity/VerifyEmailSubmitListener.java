/*
 * Validates the email typed on the verification screen and, if it is well formed, requests
 * verification for it. An empty field or an invalid address shows a toast instead.
 */
package cn.cylaria.wgc.activity;

import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;

class VerifyEmailSubmitListener implements View.OnClickListener {

    
    final VerifyEmailActivity activity;
    
    VerifyEmailSubmitListener(final VerifyEmailActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        // The empty check runs first, so a blank field gets the input hint rather than the
        // invalid-email message.
        if (TextUtils.isEmpty(activity.emailInput.getText().toString())) {
            ToastUtil.showToast(activity, R.string.verify_input_email_hint);
        }
        else if (AppUtils.isValidEmail((CharSequence) activity.emailInput.getText().toString())) {
            activity.requestEmailVerify(activity.emailInput.getText().toString());
            // The address is saved to preferences only when none is stored yet, so this path never
            // replaces an existing email.
            if (TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getEmail())) {
                AppPreferences.getInstanceFromApp().setEmail(activity.emailInput.getText().toString());
            }
        }
        else {
            ToastUtil.showToast(activity, R.string.msg_email);
        }
    }
}
