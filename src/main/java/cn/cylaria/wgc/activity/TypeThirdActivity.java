/*
 * Shows level "3" categories for the "cid" and "sku" intent extras, under a title from the "cname"
 * extra. onCreate wires the close and retry buttons and sends the request. onResponse fills the
 * list with a CategoryAdapter and passes the whole response to the item click listener, while
 * errors attach the empty view instead.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.CategoryAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.shop.widget.TopNavigation;

public class TypeThirdActivity extends BaseActivity {
	
	View emptyView;
	Button backButton;
	private ListView listView;
	
	/**
	 * Reads the extras on every call, so repeated calls request the same category.
	 */
	final void loadGoodsList(){
		ServerApi.getInstance(this).loadCategories("3", getIntent().getStringExtra("cid"), getIntent().getStringExtra("sku"), this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_mt_list);
		emptyView = findViewById(R.id.empty_layout);
		listView = (ListView) findViewById(R.id.content_list);
		backButton = (Button) findViewById(R.id.bt_retry);
		// The top bar is stored in the inherited topNavigation field before it is configured.
		topNavigation = (TopNavigation) findViewById(R.id.top_bar);
		topNavigation.setMiddleText(getIntent().getStringExtra("cname"));
		topNavigation.setLeftIcon(R.drawable.arrow_left_icon);
		topNavigation.findViewById(R.id.nav_close).setOnClickListener(new TypeThirdCloseClickListener(this));
		
		backButton.setOnClickListener(new TypeThirdRetryClickListener(this));
		loadGoodsList();
	}

	@Override
	public void onResponse(ApiRequest req, ApiResponse resp) {
		super.onResponse(req, resp);
		DataArrayResponse execResp = (DataArrayResponse) resp;
		// A null response or null data leaves the list as it was.
		if(execResp != null && execResp.getData() != null){
			listView.setAdapter(new CategoryAdapter(this, execResp.getData()));
			listView.setOnItemClickListener(new CategoryItemClickListener(this, execResp));
		}
	}

	@Override
	public void onError(ApiRequest request, String error) {
		super.onError(request, error);
		// ListView shows this view only while its adapter is missing or empty, so rows from an
		// earlier success stay visible.
		listView.setEmptyView(emptyView);
	}

	@Override
	public void onException(ApiRequest request, Throwable err) {
		super.onException(request, err);
		listView.setEmptyView(emptyView);
	}

}
