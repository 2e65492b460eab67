/*
 * Shows one feedback message, fetched by the id passed in the launching intent, as a title and
 * HTML-rendered content. onCreate starts the load through ServerApi with this activity as callback
 * and a fixed tag. onApiSuccess fills both text views when data is present and otherwise leaves
 * them unchanged.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.FeedBackListResponse;

public class FeedBackMessageActivity extends BaseActivity
{
	private Button backButton;
	private TextView nameText;
	private TextView contentText;
	private final String tag="FeedBackMessageActivity";
	
	@Override
	public void onApiSuccess(ApiRequest request, ApiResponse response)
	{
		super.onApiSuccess(request, response);
		
		DataResponse feedbackResponse=(DataResponse) response;
		if (feedbackResponse != null && feedbackResponse.getData() != null)
		{
			nameText.setText(""+((FeedBackListResponse) feedbackResponse.getData()).getName());
			
			String contentString = ((FeedBackListResponse) feedbackResponse.getData()).getContent();
			// The content is parsed as HTML, so markup in the message shows as styled text rather
			// than as raw tags.
			contentText.setText(Html.fromHtml(contentString));
		}	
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
		setContentView(R.layout.activity_feedbackmessage);
		setTopTitle(getString(R.string.feedbackmessage));
		
		nameText=(TextView) findViewById(R.id.tv_titlename);
		contentText=(TextView) findViewById(R.id.tv_content);
		backButton=(Button) findViewById(R.id.bt_login);
		
		String id=getIntent().getStringExtra("id");
		// Appending "" turns a missing id extra into the string "null" before it reaches
		// loadFeedbackList.
		ServerApi.getInstance((Context) this).loadFeedbackList(id+"", this, tag);
		backButton.setOnClickListener(new OpenFeedbackClickListener(this));
		
	}

}
