/*
 * Lets the user submit an email address for verification through ServerApi. The field is prefilled
 * from AppPreferences, and VerifyEmailSubmitListener calls requestEmailVerify. That method skips
 * the request with a toast when the address equals the stored email and that email is already
 * verified. On a successful response the typed address is saved and the screen closes. Errors show
 * a toast, except for two fixed messages.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.util.ToastUtil;

public class VerifyEmailActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_email);
		initViews();
		setTitleText(getString(R.string.verify_email));
		bindListeners();
	}

	/** 输入邮箱 */
	EditText emailInput;
	/** 发送提交按钮 */
	private TextView submitView;

	/** 发送验证请求 */
	final void requestEmailVerify(String email) {
		// Verified means getEmailVerified() returns 1. A different address is still sent even when
		// the stored one is verified. The email argument must be non-null, because equals is
		// called on it.
		if (email.equals(AppPreferences.getInstanceFromApp().getEmail()) && AppPreferences.getInstanceFromApp().getEmailVerified() == 1) {
			ToastUtil.showToast(this, R.string.tip_email_already_verified);
		} else {
			/** 发送邮箱验证 */
			ServerApi.getInstance(this).verifyEmail(email, this, "VerifyEmailActivity");
		}
	}

	private void initViews() {
		emailInput = (EditText) findViewById(R.id.input_email);
		if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getEmail())) {
			emailInput.setText(AppPreferences.getInstanceFromApp().getEmail());
			// 将光标移到文字最后
			Editable et = emailInput.getText();
			// Putting the selection at the text length places the cursor after the prefilled
			// address.
			Selection.setSelection(et, et.length());
		}
		submitView = (TextView) findViewById(R.id.tv_email_send);
	}

	private void bindListeners() {
		submitView.setOnClickListener(new VerifyEmailSubmitListener(this));
	}

	@Override
	public void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
		// The address saved here is read from the input when the response arrives, not taken from
		// the argument that was sent.
		AppPreferences.getInstanceFromApp().setEmail(emailInput.getText().toString());
		ToastUtil.showToast(this, R.string.tip_verify_email_success);
		finish();
	}

	@Override
	public void onError(ApiRequest request, String errorMsg) {
		super.onError(request, errorMsg);
		// For these two messages only super.onError runs, and no toast is shown.
		if ("您未登錄,無法操作".equals(errorMsg) || "您未登录,无法操作".equals(errorMsg)) {
		} else {
			ToastUtil.showToast(this, R.string.tip_verify_email_error);
		}
	}

	@Override
	public void onException(ApiRequest request, Throwable cause) {
		super.onException(request, cause);
	}
}
