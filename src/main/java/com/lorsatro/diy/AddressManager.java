/*
 * Shows the user's saved addresses from the server and lets the user pick one, edit one or open
 * the form to add one. onCreate asks ServerApi for the list, and replies come back through
 * onSuccess: a query result refills the adapter and a delete result triggers a fresh query.
 * Additions and edits run in AddressEdit, started for a result, and any RESULT_OK reply reloads
 * the list. selectMode from the intent and the manageMode toggle together decide whether tapping a
 * row returns it to the caller or opens it for editing. Rows whose province does not suit the
 * current channel are refused.
 */
package com.lorsatro.diy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.AddressDeleteRequest;
import cn.cylaria.dg.api.javabeans.AddressQueryData;
import cn.cylaria.dg.api.javabeans.AddressQueryRequest;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;

import com.lorsatro.diy.util.TouchAreaUtil;

import java.util.LinkedList;
import java.util.List;

public class AddressManager extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private View backButton;
	private View addButton;
	private TextView toggleButton;
	private ListView addressListView;
	private AddressListAdapter adapter;
	private LinkedList<AddressQueryData> addressList;
	boolean manageMode;
	int selectMode;
	
	private AddressSelectCallback callback = new AddressSelectForwarder(this);

	/**
	 * Sends a delete request for the given id. The list is reloaded once the delete succeeds.
	 */
	private void queryAddresses(int addressId) {
		ServerApi.getInstance(this).deleteAddress(addressId, this, "ADDRESS_MANAGER");
	}

	/**
	 * Static entry point, so other code that holds the activity can trigger the delete.
	 */
	static void queryAddresses(AddressManager manager, int addressId) {
		manager.queryAddresses(addressId);
	}
	
	/**
	 * invalidateViews redraws the visible rows so they can show the new mode.
	 */
	private void setManageMode(boolean enabled) {
		manageMode = enabled;
		int textId = enabled ? R.string.address_manager_finish : R.string.address_manager_manage;
		toggleButton.setText(textId);
		addressListView.invalidateViews();
	}
	
	private void initViews() {
		backButton = findViewById(R.id.button_back);
		addButton = findViewById(R.id.button_add);
		toggleButton = (TextView) findViewById(R.id.button_toggle);
		addressListView = (ListView) findViewById(R.id.address_list);
		
		// Posted to the content view, so the touch-area change runs on a later turn of the main
		// thread, after this setup has finished.
		findViewById(android.R.id.content).post(TouchAreaUtil.expandTouchArea(backButton, 0));
		backButton.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		addressListView.setCacheColorHint(0);
		addressListView.setOnItemClickListener(this);
	}
	
	private void showEmptyState() {
		TextView emptyView = (TextView) findViewById(android.R.id.empty);
		emptyView.setText(R.string.address_manager_empty);
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);
		if (request instanceof AddressQueryRequest) {
			DataArrayResponse arrayResponse = (DataArrayResponse)response;
			// A null data array means no addresses. The adapter is cleared only if it still holds
			// rows, and the empty text is then set.
			if (arrayResponse.getData() != null) {
				adapter.clear();
				for (AddressQueryData bean : (List<AddressQueryData>)arrayResponse.getData())
					adapter.add(bean);
				adapter.notifyDataSetChanged();
			} else {
				if (!adapter.isEmpty()) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				showEmptyState();
			}
		} else if (request instanceof AddressDeleteRequest) {
			// After a delete the whole list is fetched again instead of the row being removed
			// locally.
			ServerApi.getInstance(this).loadAddresses(this, "ADDRESS_MANAGER");
		}
	}

	@Override
	public void onText(ApiRequest request, String text) {
		super.onText(request, text);
		// Plain-text replies and failures leave the list unchanged and only fill in the empty
		// text.
		showEmptyState();
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		super.onFailure(request, error);
		showEmptyState();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any successful add or edit leaves manage mode and refetches the list; a cancelled one
		// changes nothing.
		if (resultCode == RESULT_OK) {
			manageMode = false;
			toggleButton.setText(R.string.address_manager_manage);
			ServerApi.getInstance(this).loadAddresses(this, "ADDRESS_MANAGER");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_back:
			// On back, the last row in the list is handed back as the result, but only if its
			// province fits the channel. On the China channel it must not contain the global
			// label, and elsewhere it must. With no rows, or no fit, the activity finishes without
			// setting a result.
			if (adapter.getCount() > 0) {
				if (AppUtils.isChinaChannel(this)) {
					if (!adapter.getItem(adapter.getCount()-1).getState().contains(getString(R.string.address_global))) {
						Intent data = new Intent();
						data.putExtra("address", adapter.getItem(adapter.getCount()-1));
						setResult(RESULT_OK, data);
					}
				} else {
					if (adapter.getItem(adapter.getCount()-1).getState().contains(getString(R.string.address_global))) {
						Intent data = new Intent();
						data.putExtra("address", adapter.getItem(adapter.getCount()-1));
						setResult(RESULT_OK, data);
					}
				}
			} finish();
			break;
		case R.id.button_toggle:
			setManageMode(!manageMode);
			break;
		case R.id.button_add:
			Intent intent = new Intent(this, AddressEdit.class);
			intent.putExtra("request_type", 1);
			startActivityForResult(intent, 0);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_managed_view);
		
		initViews();
		
		addressList = new LinkedList<AddressQueryData>();
		adapter = new AddressListAdapter(this, this);
		addressListView.setAdapter(adapter);
		// Defaults to 0, in which case every accepted tap opens the edit form.
		selectMode = getIntent().getIntExtra("select_mode", 0);
		addressListView.setEmptyView(findViewById(android.R.id.empty));
		
		ServerApi.getInstance(this).loadAddresses(this, "ADDRESS_MANAGER");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AddressQueryData bean = adapter.getItem(position);
		// Rows whose province does not fit the channel are refused with a toast, using the same
		// global-label test as the back button.
		if (AppUtils.isChinaChannel(this) && bean.getState().contains(getString(R.string.address_global))) {
			ToastUtil.showToast(this, R.string.address_invalid_hint);
		} else if (!AppUtils.isChinaChannel(this) && !bean.getState().contains(getString(R.string.address_global))) {
			ToastUtil.showToast(this, R.string.address_invalid_hint);
		} else {
			// With select_mode 2, manage mode opens the edit form and otherwise returns the row to
			// the caller. Any other mode always opens the edit form.
			if (selectMode == 2) {
				if (manageMode) {
					Intent intent = new Intent(this, AddressEdit.class);
					intent.putExtra("request_type", 2);
					intent.putExtra("address_id", bean.getId());
					intent.putExtra("recipient", bean.getRecipient());
					intent.putExtra("tel", bean.getTelephone());
					intent.putExtra("province", bean.getState());
					intent.putExtra("city", bean.getCity());
					intent.putExtra("district", bean.getDistrict());
					intent.putExtra("address", bean.getDetail_address());
					startActivityForResult(intent, 1);
				} else {
					Intent data = new Intent();
					data.putExtra("address", bean);
					setResult(RESULT_OK, data);
					finish();
				}
			} else {
				Intent intent = new Intent(this, AddressEdit.class);
				intent.putExtra("request_type", 2);
				intent.putExtra("address_id", bean.getId());
				intent.putExtra("recipient", bean.getRecipient());
				intent.putExtra("tel", bean.getTelephone());
				intent.putExtra("province", bean.getState());
				intent.putExtra("city", bean.getCity());
				intent.putExtra("district", bean.getDistrict());
				intent.putExtra("address", bean.getDetail_address());
				startActivityForResult(intent, 1);
			}
		}
	}

}
