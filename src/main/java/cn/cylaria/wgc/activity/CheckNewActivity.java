/*
 * Shows the installed version on an about screen, lets the user ask the server for a newer client,
 * and keeps a red-dot indicator in step with the stored update flag. checkLatestClient sends a GET
 * tagged with this screen's tag. onApiSuccess stores the returned client data, or null when none
 * comes back, in AppPreferences. It then refreshes the dot from that stored state and hands the
 * same data to UpdateChecker to show a dialog. updateRedDot reads only preferences, so it must run
 * after saveLatestClient to reflect the new answer.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.api.ApiExecutor;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LatestClientData;
import cn.cylaria.dg.api.javabeans.LatestClientRequest;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.dg.util.UpdateChecker;

public class CheckNewActivity extends BaseActivity
{
	private RelativeLayout versionLayout;
	private LinearLayout helpLayout;
	private TextView versionText;
	private ImageView redDot;

	/**
	 * Request tag passed to ApiExecutor.get so the latest-client call is identified with this
	 * screen.
	 */
	private final String tag = "CHECKNEWACTIVITY";
	
	@Override
	public void onApiSuccess(ApiRequest request, ApiResponse response)
	{
		super.onApiSuccess(request, response);

		// A null data payload means the server reports no newer client: the user is told the
		// version is current and the stored latest-client entry is set to null.
		if (response != null && ((DataResponse) response).getData() == null)
		{					
			ToastUtil.showToast(CheckNewActivity.this, R.string.newest_version);	
			AppPreferences.getInstanceFromApp().saveLatestClient(null, true);
		}
		else
		{
			AppPreferences.getInstanceFromApp().saveLatestClient((LatestClientData) ((DataResponse) response).getData(), true);
		}
		
		updateRedDot();
		new UpdateChecker(this, CheckNewActivity.this).showUpdateDialog(
				(LatestClientData) ((DataResponse) response).getData());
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

	/**
	 * Shows the dot when preferences report a new version and removes it from layout with GONE
	 * otherwise; runs on create and after each successful check.
	 */
	public void updateRedDot(){
		if (AppPreferences.getInstanceFromApp().isNewVer()){
			redDot.setVisibility(View.VISIBLE);
		}else{
			redDot.setVisibility(View.GONE);
		}		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		versionText=(TextView) findViewById(R.id.tv_version);
		setTopTitle(getString(R.string.help_about));
		versionLayout=(RelativeLayout) findViewById(R.id.rl_check_new);
		helpLayout=(LinearLayout) findViewById(R.id.ll_help);
		redDot = (ImageView) findViewById(R.id.iv_reddot);

		versionText.setText(AppPreferences.peekInstance().getVersionName()+"");

		versionLayout.setOnClickListener(new CheckNewClickListener(this));
		helpLayout.setOnClickListener(new OpenBusinessClickListener(this));
		
		updateRedDot();
	}

	final void checkLatestClient()
	{
		LatestClientRequest request = new LatestClientRequest();
		request.setMethodName("m=phone&a=latestclient&source=wgc_android&");
		// The installed version code is sent as a string along with the request.
		request.setVersion_code(AppPreferences.peekInstance().getVersionCode() + "");
		ApiExecutor.get(this, request, this, tag);
	}
	
}
