/*
 * Activity listing case models grouped by series in an expandable list, for the type given in the
 * intent. onCreate shows the groups cached in AppPreferences and sends a server request; onSuccess
 * replaces phoneCases, sets a new adapter and stores the new groups back into preferences.
 * PhoneCaseAdapter and GroupClickListener read phoneCases and type directly from this activity.
 * Tapping a model starts CustomizedCase with that model's fields as extras, and a FinishReceiver
 * registered on the application context lets a broadcast close this screen.
 */
package com.lorsatro.diy.phone;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.ModelListData;
import cn.cylaria.dg.api.javabeans.PhoneCaseData;
import cn.cylaria.dg.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ModelList extends BaseActivity implements View.OnClickListener,
	ExpandableListView.OnChildClickListener{
	
	private ExpandableListView listView;
	private SparseArray<String> titles;
	private List<ModelListData> models;//用于存放手机型号的集合
	/**
	 * Groups shown by the adapter; replaced as a whole on each successful response, which is why a
	 * new adapter is set each time.
	 */
	List<PhoneCaseData> phoneCases = null;
	private PhoneCaseAdapter adapter;
    private TextView titleView;
    /**
     * Required intent extra: "2" selects phone cases and their title, any other value power cases;
     * "3" also opens the first group. A null value throws on the first equals call.
     */
    String type;
    
    private AssetLoader assetLoader;
    private FinishReceiver finishReceiver;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_model_list);
		findViewById(R.id.titlebar_back_button).setOnClickListener(this);
		
		listView = (ExpandableListView)findViewById(R.id.expandableListView);
	
		if(AppUtils.isChinaChannel(this) != AppPreferences.getInstanceFromApp().isReleaseBuild()){
			AppPreferences.getInstanceFromApp().setPcaseLastTime("0");
		}
		
		titles = new SparseArray<String>();//实例化titles
		type = getIntent().getStringExtra("type");
		setupTitle();
		models = new ArrayList<ModelListData>();//实例化models
		// This activity is passed in, and its onSuccess below handles a DataArrayResponse; the
		// cached groups read next give the list content before any response arrives.
		ServerApi.getInstance(this).loadPhoneCases(this, type, "MODELIST");
		
		if(type.equals("2")){
			phoneCases = AppPreferences.peekInstance().getPhoneCases();
		}else{
			phoneCases = AppPreferences.peekInstance().getPowerCases();
		}
		
		// Registered before the empty check, so a finish broadcast can close the screen even with
		// no cached groups.
		registerFinishReceiver();
		// With an empty cache no adapter is set here; onSuccess creates the first one.
		if(phoneCases.size() > 0){
			adapter = new PhoneCaseAdapter(this, this);//实例化adapter
			listView.setAdapter(adapter);			
			if(type.equals("3")){
				listView.expandGroup(0);
			}
			listView.setOnChildClickListener(this);//设置选项卡子对象监听器
			
			if(type.equals("2")){
				showPhoneCases(AppPreferences.peekInstance().getPhoneCases());
			}else{
				showPhoneCases(AppPreferences.peekInstance().getPowerCases());
			}
		}

	}
	
	/**
	 * Refreshes the adapter, auto-expands the first group when it is the 我的機型/我的机型 group, and
	 * installs the listener that keeps that group from being toggled.
	 */
	private void showPhoneCases(List<PhoneCaseData> data){
		adapter.notifyDataSetChanged();
		if(phoneCases.size() > 0 && ("我的機型".equals(phoneCases.get(0).getName())
				|| "我的机型".equals(phoneCases.get(0).getName()))){
			listView.expandGroup(0);
		}
		
		listView.setOnGroupClickListener(new GroupClickListener(this));
	}
	
	private void setupTitle(){
		titleView = (TextView) findViewById(R.id.titlebar_title_text);
		if(type.equals("2")){
			titleView.setText(R.string.phone_cases);
		}else{
			titleView.setText(R.string.power_cases);
		}
	}
	
	/**
	 * Registered on the application context, so it outlives this activity unless onDestroy
	 * unregisters it.
	 */
	private void registerFinishReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lorsatro.diy.phone.ModelList.finish");
        finishReceiver = new FinishReceiver(this);
        this.getApplication().registerReceiver(finishReceiver, filter);
    }
	
	@Override
	public void onDestroy(){
		// The null check and reset keep unregisterReceiver from running twice, which would throw
		// IllegalArgumentException.
		if (finishReceiver != null) {
			this.getApplication().unregisterReceiver(finishReceiver);
			finishReceiver = null;
		}
		super.onDestroy();
	}
	
	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);
		// A null response or null data leaves the current list and adapter untouched.
		DataArrayResponse resp = (DataArrayResponse) response;//强制类型转换
		if(resp != null && resp.getData() != null){
			// The adapter reads this field on each call, so assigning it before setAdapter makes
			// the new adapter count the new groups.
			phoneCases = resp.getData();
			adapter = new PhoneCaseAdapter(this, this);//实例化adapter
			listView.setAdapter(adapter);
			if(type.equals("3")){
				listView.expandGroup(0);
			}
			listView.setOnChildClickListener(this);//设置选项卡子对象监听器
			
			// Stores the channel flag as a string, then saves the new groups under the key for
			// this type together with the response message.
			AppPreferences.getInstanceFromApp().saveCoupons(String.valueOf(AppUtils.isChinaChannel(this)));
			if(type.equals("2")){
				AppPreferences.peekInstance().savePhoneCases(resp.getData(), response.getMsg());
			}else{
				AppPreferences.getInstanceFromApp().savePowerCases(resp.getData(), response.getMsg());
			}
			
			showPhoneCases(resp.getData());
		}	
	}
	
	@Override
	public void onText(ApiRequest request, String body) {
		super.onText(request, body);
	}
	
	
	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		super.onFailure(request, error);
	}

	//这个方法是处理listView对象的选项卡子对象点击事件的回调函数
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent(this, CustomizedCase.class);
		// groupPosition and childPosition index straight into phoneCases, matching what
		// PhoneCaseAdapter.getChild returns for the tapped row.
		ModelListData obj = phoneCases.get(groupPosition).getModel_list().get(childPosition);
		
		// model_id and server_name are the same constants for every row; the tapped model is
		// identified by mid, pid and classify_id.
		intent.putExtra("model_id", "GalaxyS4");
		intent.putExtra("mid", obj.getModel_id());
		intent.putExtra("output_width", obj.getOutput_width());
		intent.putExtra("output_height", obj.getOutput_height());
		intent.putExtra("model_name", obj.getModel_name());//款式名称
		intent.putExtra("server_name", "Samsung_GalaxyS4");
		intent.putExtra("group_name", phoneCases.get(groupPosition).getName());//型号组名称
		intent.putExtra("height", obj.getHeight());
		intent.putExtra("effect_path", obj.getEffect_path());
		intent.putExtra("pid", obj.getPid());//款式id
		intent.putExtra("type", type);
		intent.putExtra("classify_id", obj.getClassify_id());
		startActivity(intent);
		
		// Returning false leaves the click unconsumed.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.titlebar_back_button:
			finish();
			break;
		}
	}
	
	@Override
	public void onStop(){
		if (assetLoader != null) {
			assetLoader.release();
			assetLoader = null;
		}
		super.onStop();
	}
}
