/*
 * Handles two-step phone verification. requestPhoneVerify asks the server to send an SMS code and
 * starts a 60-second countdown, and requestVerifyCode then submits the phone number with the code.
 * The timer, the remaining milliseconds and the typed number are static, so they outlive this
 * activity instance. restoreInput uses them to refill the phone field and restart the countdown
 * when the screen is created again. A successful verify marks the phone verified in
 * AppPreferences, sets AppFlags.phoneVerifyChanged, stops the countdown and finishes.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.VerifyPhoneCodeRequest;
import cn.cylaria.dg.api.javabeans.VerifyPhoneRequest;
import cn.cylaria.dg.util.ToastUtil;

public class VerifyPhoneActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_phone);
		initViews();
		setTitleText(getString(R.string.tip_phone_verify));
		// restoreInput must run after initViews, because it writes to phoneInput and
		// countdownView. When a static phoneNumber exists, it overwrites the number initViews took
		// from preferences.
		bindListeners();
		restoreInput();
	}

	/** 验证码 */
	EditText codeInput;
	/** 手机号 */
	EditText phoneInput;
	/** 获取验证码按钮 */
	private TextView getCodeButton;
	/** 重新获取验证码按钮 */
	TextView resendView;
	/** 验证码发送倒计时 */
	TextView countdownView;
	/** 提交按钮 */
	private Button submitButton;

	/** 验证按钮点击事件监听 */
	private View.OnClickListener clickListener = new VerifyPhoneClickListener(this);
	/** 静态倒计时 */
	private static SmsCountDownTimer countDownTimer;
	/**
	 * This is the duration handed to each new SmsCountDownTimer. It is set to 60000 before each
	 * code request and reused by restoreInput.
	 */
	static long countdownMillis;
	/** 输入的手机号 */
	public static String phoneNumber = null;

	/** 发送验证请求 */
	void requestVerifyCode(String phone, String verifycode) {
		ServerApi.getInstance(this).verifyPhone(phone, verifycode, this, "VerifyPhoneActivity");
	}

	/** 重新获取验证码请求 */
	final void requestPhoneVerify(String phone) {
		boolean isVerify = true;
		VerifyPhoneActivity.phoneNumber = phone;
		// The phone argument must be non-null. If it equals the stored number and
		// getPhoneVerified() returns 1, no code is requested.
		if (VerifyPhoneActivity.phoneNumber.equals(AppPreferences.getInstanceFromApp().getPhoneNum())
				&& AppPreferences.getInstanceFromApp().getPhoneVerified() == 1) {
			isVerify = false;
		}
		// The number is written to preferences only when none is stored yet, so an existing stored
		// number is not replaced here.
		if (TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getPhoneNum())) {
			AppPreferences.getInstanceFromApp().setPhoneNum(phone);
		}
		if (isVerify) {
			// 60 * 1000L gives 60000 ms. With the 1000 ms interval used in startCountdown, the
			// timer runs for sixty one-second ticks.
			countdownMillis = 60 * 1000L;
			startCountdown();
			ServerApi.getInstance(this).sendPhoneVerificationCode(phone, this, "VerifyPhoneActivity");
		} else {
			ToastUtil.showToast(this, R.string.tip_phone_already_verify);
		}
	}

	private void restoreInput() {
		if (phoneNumber != null) {
			phoneInput.setText(phoneNumber);
			// 将光标移到文字最后
			Editable et = phoneInput.getText();
			Selection.setSelection(et, et.length());
		}
		// The countdown restarts only when a timer object still exists and the remaining time is
		// nonzero. stopCountdown nulls the timer, so a stopped countdown is not resumed.
		if ((countDownTimer != null) && (countdownMillis != 0)) {
			startCountdown();
		}
	}

	private void initViews() {
		codeInput = (EditText) findViewById(R.id.input_verifycode);
		phoneInput = (EditText) findViewById(R.id.input_phone);
		getCodeButton = (TextView) findViewById(R.id.btn_getcode);
		resendView = (TextView) findViewById(R.id.btn_resend);
		countdownView = (TextView) findViewById(R.id.tv_countdown);
		submitButton = (Button) findViewById(R.id.btn_submit);

		if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getPhoneNum())) {
			phoneInput.setText(AppPreferences.getInstanceFromApp().getPhoneNum());
			// 将光标移到文字最后
			Editable et = phoneInput.getText();
			Selection.setSelection(et, et.length());
		}
	}

	private void bindListeners() {
		getCodeButton.setOnClickListener(clickListener);
		resendView.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	/** 停止倒计时 */
	final void stopCountdown() {
		countdownView.setVisibility(View.GONE);
		resendView.setClickable(true);
		// Nulling the static reference is what keeps restoreInput from restarting a cancelled
		// countdown.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	/** 开始倒计时 */
	private void startCountdown() {
		// The old timer is cancelled before the static reference is replaced, so two timers never
		// tick together.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// The new timer is bound to this instance, so after recreation it drives the current
		// screen's views.
		countDownTimer = new SmsCountDownTimer(this, countdownMillis, 1000);
		countDownTimer.start();
		countdownView.setVisibility(View.VISIBLE);
		getCodeButton.setVisibility(View.GONE);
	}

	@Override
	public void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
		// A successful code send falls into the empty branch, so the countdown keeps running.
		if (request instanceof VerifyPhoneRequest) {
			ToastUtil.showToast(this, R.string.tip_verify_phone_success);
			AppFlags.phoneVerifyChanged = true;
			AppPreferences.getInstanceFromApp().setPhoneVerified(1);
			// The number saved is read from the input at response time.
			AppPreferences.getInstanceFromApp().setPhoneNum(phoneInput.getText().toString());
			stopCountdown();
			finish();
		} else if (request instanceof VerifyPhoneCodeRequest) {
		}

	}

	@Override
	public void onError(ApiRequest request, String errorMsg) {
		super.onError(request, errorMsg);
		if ("您未登錄,無法操作".equals(errorMsg) || "您未登录,无法操作".equals(errorMsg)) {
		} else {
			if (request instanceof VerifyPhoneRequest) {
				ToastUtil.showToast(this, R.string.tip_phone_verify_error);
			} else if (request instanceof VerifyPhoneCodeRequest) {
				// When sending a code fails, the countdown is stopped so the resend view becomes
				// clickable again.
				stopCountdown();
				ToastUtil.showToast(this, R.string.tip_verify_email_error);
			}
		}
	}

	@Override
	public void onException(ApiRequest request, Throwable cause) {
		super.onException(request, cause);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
