/*
 * Collects a text comment for one goods item, posts it to the server, and closes with RESULT_OK
 * once the post succeeds. The goods id comes from the launching intent's "goodsId" extra and is
 * read in onCreate, before any submit can happen. A result for request code 0 with RESULT_OK
 * triggers the submit after a non-empty check. submitComment itself does no validation, so any
 * other caller has to check the input first.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.api.ApiExecutor;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CommentsRequest;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;

public class CommentActivity extends BaseActivity
{
	private Button submitButton;
	EditText commentInput;
	private String goodsId;

	@Override
	public void onApiSuccess(ApiRequest request, ApiResponse response)
	{
		super.onApiSuccess(request, response);
		if (request instanceof CommentsRequest)
		{
			ToastUtil.showToast(CommentActivity.this, R.string.comment_submit_succeed);

			// Only a CommentsRequest success sets RESULT_OK and finishes, so the caller can tell a
			// submitted comment from a back press.
			setResult(RESULT_OK, new Intent());
			CommentActivity.this.finish();
		}
	}

	@Override
	public void onApiError(ApiRequest request, Throwable error)
	{
		super.onApiError(request, error);
	}

	public void submitComment()
	{
		CommentsRequest request = new CommentsRequest();
		request.setComment(commentInput.getText().toString());

		request.setMethodName("m=goods&a=commentsubmit&");

		request.setGoods_id(goodsId);

		// The access token is read from preferences at submit time rather than kept in a field.
		request.setAccess_token(AppPreferences.peekInstance().getAccessToken());

		ApiExecutor.post(CommentActivity.this, request, CommentActivity.this, true, "CommentActivity");

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if ((RESULT_OK == resultCode) && 0 == requestCode)
		{
			if (!TextUtils.isEmpty(commentInput.getText().toString()))
			{
				submitComment();
			}
			else
			{
				ToastUtil.showToast(CommentActivity.this, R.string.comment_input_empty);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);

		setTopTitle(getString(R.string.comment_submit));

		goodsId = getIntent().getStringExtra("goodsId");
		submitButton = (Button) findViewById(R.id.bt_login);
		commentInput = (EditText) findViewById(R.id.et_comment);
		submitButton.setOnClickListener(new CommentSubmitListener(this));
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Hides the soft keyboard each time the screen leaves the foreground.
		AppUtils.hideKeyboard(this);
	}
}
