/*
 * Asks the server to start password recovery for an entered account and, once it accepts, shows a
 * MessageDialog2. The account field is prefilled with the stored email when it passes
 * AppUtils.isValidEmail. requestCode forwards the account to ServerApi.findPassword with this
 * activity as callback. Success clears the field and opens the dialog, while a failure shows the
 * server's message as a toast.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.MessageDialog2;

public class ForgetPasswordActivity extends BaseActivity
{
	EditText accountInput;
	private Button submitButton;
	MessageDialog2 loadingDialog;
	
	private final String tag = "ForgetPasswordActivity";
	
	/**
	 * Sends the account exactly as given; this method performs no checks on it.
	 */
	final void requestCode(String account)
	{
		ServerApi.getInstance((Context) this).findPassword(account,this,tag);
	}

	private void initViews()
	{
		accountInput = (EditText) findViewById(R.id.et_username);
		submitButton = (Button) findViewById(R.id.go_to_find_password_bt);
		
		if(AppUtils.isValidEmail(AppPreferences.getInstanceFromApp().getEmail())){
			accountInput.setText((AppPreferences.getInstanceFromApp().getEmail()));
		}
		
		
	}

	private void bindListeners()
	{	
		submitButton.setOnClickListener(new ForgetPasswordClickListener(this));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd);

		setTopTitle(getString(R.string.register_title));
		
		initViews();
		bindListeners();
		
	}

	@Override
	public void onApiSuccess(ApiRequest request, ApiResponse response)
	{	
		super.onApiSuccess(request, response);
		
		DataResponse response1 = (DataResponse) response;
	
		accountInput.setText("");
		showLoadingDialog();
		
	}

	@Override
	public void onApiFailure(ApiRequest request, String message)
	{
		super.onApiFailure(request, message);
		
		ToastUtil.showToast(ForgetPasswordActivity.this, message);
	}

	@Override
	public void onApiError(ApiRequest request, Throwable error)
	{
		super.onApiError(request, error);
	}
	
	private void showLoadingDialog()
	{
		// A new dialog is created on each success; touching outside it does not dismiss it, and
		// its listener is attached right after show().
		loadingDialog = new MessageDialog2(ForgetPasswordActivity.this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setListener(new ForgetPasswordDialogListener(this));
	}
}
