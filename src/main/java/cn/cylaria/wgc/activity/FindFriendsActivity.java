/*
 * Offers three entry points for inviting friends, all bound to one FindFriendsClickListener, and
 * makes sure the invite and share texts are cached. If either stored text is empty, initListeners
 * asks the server for defaults. onApiSuccess then saves the returned DefaultdesData into
 * AppPreferences. The fetch is asynchronous, and the click handlers are bound without waiting for
 * it.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.DefaultdesData;

public class FindFriendsActivity extends BaseActivity
{

	private RelativeLayout layoutOne;
	private RelativeLayout layoutTwo;
	private RelativeLayout layoutThree;
	private View.OnClickListener clickListener=new FindFriendsClickListener(this);


	private void initViews()
	{
		layoutOne = (RelativeLayout) findViewById(R.id.rl_contacts);
		layoutTwo = (RelativeLayout) findViewById(R.id.rl_message);
		layoutThree = (RelativeLayout) findViewById(R.id.rl_share);
	}

	private void initListeners()
	{	
		// Comparing against "" means a null invite or share text does not count as empty and
		// triggers no fetch.
		if("".equals(AppPreferences.getInstanceFromApp().getInvite())||"".equals(AppPreferences.getInstanceFromApp().getShare())){
			ServerApi.getInstance((Context) this).loadDefaultDes(FindFriendsActivity.this, "FindFriendsActivity");
		}
		layoutThree.setOnClickListener(clickListener);
		layoutOne.setOnClickListener(clickListener);
		layoutTwo.setOnClickListener(clickListener);
	}
	
	@Override
	public void onApiSuccess(ApiRequest request, ApiResponse response)
	{
		super.onApiSuccess(request, response);
		
		DataResponse response2 = (DataResponse) response;
		if (response2 != null && response2.getData() != null)
		{
			AppPreferences.peekInstance().saveDefaultDes(((DefaultdesData) response2.getData()));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findfriends);

		setTopTitle(getString(R.string.help_findfriends));
		initViews();
		initListeners();
	}

}
