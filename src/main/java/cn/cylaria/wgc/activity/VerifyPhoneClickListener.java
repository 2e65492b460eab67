/*
 * Handles the three buttons of the phone verification screen. Resend and get-code both request a
 * code for the typed number once it passes the phone check. Submit sends the number and the typed
 * code for verification. An invalid number or an empty code shows a toast instead of sending a
 * request.
 */
package cn.cylaria.wgc.activity;

import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.StringUtils;
import cn.cylaria.dg.util.ToastUtil;

class VerifyPhoneClickListener implements View.OnClickListener {
    
    
    final VerifyPhoneActivity activity;
    
    VerifyPhoneClickListener(final VerifyPhoneActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // btn_resend and btn_getcode run identical code, and both call requestPhoneVerify with the
        // current input.
        case R.id.btn_resend:
            if (StringUtils.isPhoneNumber(activity.phoneInput.getText().toString())) {
                activity.requestPhoneVerify(activity.phoneInput.getText().toString());
            }
            else {
                ToastUtil.showToast(activity, R.string.verify_msg_input_phone);
            }
            break;
        case R.id.btn_getcode:
            if (StringUtils.isPhoneNumber(activity.phoneInput.getText().toString())) {
                activity.requestPhoneVerify(activity.phoneInput.getText().toString());
            }
            else {
                ToastUtil.showToast(activity, R.string.verify_msg_input_phone);
            }
            break;
        case R.id.btn_submit:
            // The number is checked before the code, so a bad number with an empty code reports
            // the number problem first.
            if (StringUtils.isPhoneNumber(activity.phoneInput.getText().toString())) {
                if (!TextUtils.isEmpty(activity.codeInput.getText().toString())) {
                    activity.requestVerifyCode(activity.phoneInput.getText().toString(), activity.codeInput.getText().toString());
                }
                else {
                    ToastUtil.showToast(activity, R.string.verify_msg_input_code);
                }
            }
            else {
                ToastUtil.showToast(activity, R.string.verify_msg_input_phone);
            }
            break;
        }
    }

}
