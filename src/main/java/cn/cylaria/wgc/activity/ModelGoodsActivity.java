/*
 * Shows one goods category inside a FragmentScates declared in the layout. It reads the category
 * id, type and title from the intent's data URI, or from the "cid" and "cname" extras when there
 * is no URI. onCreate registers the activity with AppPreferences, passes these values to the
 * fragment and sets the header. onPause cancels requests tagged "GOODS_TG".
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.shop.fragment.FragmentScates;
import cn.cylaria.dg.util.ParsedUrl;
import cn.cylaria.dg.util.UrlParser;

public class ModelGoodsActivity extends BaseActivity 
{
	private String cid;
	private String type;
	android.support.v4.app.Fragment fragment;
	private FragmentManager fragmentManager;
	private String title;
	private String dataString;
	@Override
	public void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
	}

	@Override
	public void onStringResult(ApiRequest request, String innerStatusCode) {
		super.onStringResult(request, innerStatusCode);
	}
	
	@Override
	public void onError(ApiRequest request, Throwable error) {
		super.onError(request, error);
	}	
    @Override
    public void onBackPressed() 
    {
    	// MainActivity is opened before finishing only when the reported count of other activities
    	// is exactly 1; for any other count the activity just finishes.
    	int count = AppPreferences.getInstanceFromApp().getOtherActivityCount();
    	if(count==1)
    	{
    		openActivity(MainActivity.class);
    	}
    	finish();
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_goods);
        AppPreferences.peekInstance().addActivity(this);
        dataString = getIntent().getDataString();
        if(dataString!=null){
        	// The data string is parsed as a URL with UTF-8 decoding, and cid, type and title are
        	// taken from its query parameters.
        	ParsedUrl url = UrlParser.parse(dataString, "utf-8");
        	cid = url.getParam("cid");
    		type = url.getParam("type");
    		title = url.getParam("title");
        }else{
        	// In this branch type is never assigned, so it stays null when it is passed to
        	// setCategory.
        	cid = getIntent().getStringExtra("cid");
    		title = getIntent().getStringExtra("cname");
        }
        fragmentManager = getSupportFragmentManager();
        // The fragment comes from the layout rather than from a transaction, so the cast to
        // FragmentScates depends on R.id.detail_fragment declaring that class.
        fragment = fragmentManager.findFragmentById(R.id.detail_fragment);
        ((FragmentScates)fragment).setCategory("", cid, type);
        setHeaderTitle(title);
        getHeaderView().showRightIcon();
        getHeaderView().getRightIcon().setOnClickListener(new ModelGoodsClickListener(this));
        
    }
    @Override
    protected void onPause() 
    {
    	super.onPause();
    	ApiManager.getService().cancelAll("GOODS_TG");
    }
}
