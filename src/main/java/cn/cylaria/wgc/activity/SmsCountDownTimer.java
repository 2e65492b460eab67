/*
 * Drives the resend countdown of the phone verification screen. Each tick records the remaining
 * time, keeps the resend view unclickable and shows the whole seconds left. On finish it calls
 * stopCountdown.
 */
package cn.cylaria.wgc.activity;

import android.os.CountDownTimer;

import cn.cylaria.app.R;

class SmsCountDownTimer extends CountDownTimer {

    
    final VerifyPhoneActivity activity;
    
    public SmsCountDownTimer(final VerifyPhoneActivity act, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = act;
    }

    
    @Override
    public void onFinish() {
        activity.stopCountdown();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining time goes into a static field, so it outlives this activity instance.
        VerifyPhoneActivity.countdownMillis = millisUntilFinished;
        activity.resendView.setClickable(false);
        // Integer division truncates, so 59,999 ms is shown as 59.
        activity.countdownView.setText(activity.getString(R.string.verify_timer_resend, millisUntilFinished / 1000));
    }
}
