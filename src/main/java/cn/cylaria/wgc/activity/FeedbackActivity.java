/*
 * Collects a contact field and a suggestion, checks them, and posts them as feedback; on success
 * both inputs are cleared. The checks run in submitFeedback before any request is built. Requests
 * tagged "FeedbackActivity" are cancelled in onPause, so calls still in flight are dropped when
 * the screen is paused.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.api.ApiExecutor;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.FeedBackRequest;
import cn.cylaria.dg.util.ToastUtil;

public class FeedbackActivity extends BaseActivity
{
	private Button submitButton;
	private EditText contactInput;
	private EditText suggestInput;

	final void submitFeedback()
	{
		String contact = contactInput.getText().toString();
		String suggest = suggestInput.getText().toString();

		// TextUtils.isDigitsOnly returns true for an empty string, so a blank contact passes,
		// while letters, spaces or a leading "+" are rejected with contact_error.
		if (TextUtils.isDigitsOnly(contact))
		{
			if (!TextUtils.isEmpty(suggest))
			{			
				FeedBackRequest request = new FeedBackRequest();
				request.setMethodName("m=feedback&a=add&source=wgc_android&");
				request.setContact(contact);
				request.setSuggest(suggest);
		
				// The token is attached only when one is stored, so feedback is still sent without
				// it when none is saved.
				if (null != AppPreferences.getInstanceFromApp().getAccessToken())
				{
					request.setAccess_token(AppPreferences.getInstanceFromApp().getAccessToken());
				}
				ApiExecutor.post(FeedbackActivity.this, request, FeedbackActivity.this,true,"FeedbackActivity");				
			}
			else
			{
				ToastUtil.showToast(FeedbackActivity.this, R.string.input_empty);
			}		
		}
		else
		{
			ToastUtil.showToast(FeedbackActivity.this, R.string.contact_error);
		}
			
	}

	@Override
	public void onApiSuccess(ApiRequest request, ApiResponse response)
	{
		super.onApiSuccess(request, response);

		ToastUtil.showToast(FeedbackActivity.this, R.string.comment_submit_succeed);
		// The inputs are cleared only after the server accepts, so a failed send leaves the text
		// in place for another try.
		contactInput.setText(null);
		suggestInput.setText(null);
	}

	@Override
	public void onApiFailure(ApiRequest request, String message)
	{
		super.onApiFailure(request, message);

	}

	@Override
	public void onApiError(ApiRequest request, Throwable error)
	{
		super.onApiError(request, error);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedbacks);
		setTopTitle(getString(R.string.feedback));

		contactInput = (EditText) findViewById(R.id.et_contact);
		suggestInput = (EditText) findViewById(R.id.et_suggest);
		submitButton = (Button) findViewById(R.id.bt_login);
		submitButton.setOnClickListener(new FeedbackSubmitListener(this));		
		
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		ApiManager.getService().cancelAll("FeedbackActivity");		
	}
}
