/*
 * Collects a recipient, phone, region and detail line and sends them to the server, either as a
 * new address or as a change to an existing one. onCreate reads request_type from the intent (1,
 * the default, adds; 2 modifies) and, for 2, fills the form from intent extras. The region is
 * chosen through AddressDialogFragment. On save the form is validated, province, city and zone
 * codes are looked up in the local database through dbHelper, and ServerApi is called. The server
 * reply arrives in onSuccess, which sets RESULT_OK and closes the screen.
 */
package com.lorsatro.diy;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.AddressAddRequest;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;

import com.lorsatro.diy.cart.AddressDialogFragment;

public class AddressEdit extends BaseActivity implements View.OnClickListener {

	private View cancelButton;
	private View saveButton;
	private TextView titleView;
	private EditText recipientInput;
	private EditText telInput;
	private EditText detailInput;
	TextView regionView;
	
	private int requestType;
	private int addressId;
	private String originalRecipient;
	private String originalTel;
	private String originalDetail;
	String province;
	String city;
	String district;
	
	private AddressDbHelper dbHelper;
	
	/**
	 * Finds the code of a city under the named province: it runs the query, scans the rows for one
	 * whose second column equals city, and returns that row's first column, or null when no row
	 * matches. Each call opens and closes its own database handle.
	 */
	private String getCityCode(String province, String city) {
		String cityCode = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select * from city where parent_code = (select code from province where name = ?)";
		Cursor c = db.rawQuery(sql, new String[] { province });
		while (c.moveToNext()) {
			if (c.getString(1).equals(city)) {
				cityCode = c.getString(0);
				break;
			}
		}
		c.close();
		db.close();
		return cityCode;
	}
	
	/**
	 * Works like getCityCode one level down, scanning zones whose parent is the named city; it
	 * returns null when no zone name matches.
	 */
	private String getZoneCode(String city, String zone) {
		String zoneCode = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select * from zone where parent_code = (select code from city where name = ?)";
		Cursor c = db.rawQuery(sql, new String[] { city });
		while (c.moveToNext()) {
			if (c.getString(1).equals(zone)) {
				zoneCode = c.getString(0);
				break;
			}
		}
		c.close();
		db.close();
		return zoneCode;
	}
	
	/**
	 * The channel check decides which province rows are searched, so a name that belongs only to
	 * the other set yields null.
	 */
	private String getProvinceCode(String province) {
		String provinceCode = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c;
		if (AppUtils.isChinaChannel(this))
			c = db.rawQuery("select * from province where id<>32", null);
		else
			c = db.rawQuery("select * from province where id=32", null);
		while (c.moveToNext()) {
			if (c.getString(1).equals(province)) {
				provinceCode = c.getString(0);
				break;
			}
		}
		c.close();
		db.close();
		return provinceCode;
	}

	/**
	 * Runs only for request type 2. The original values are kept so that submit can tell whether
	 * anything changed.
	 */
	private void loadIntentData() {
		if (requestType == 2) {
			titleView.setText(R.string.address_modify);
			addressId = getIntent().getIntExtra("address_id", 0);
			originalRecipient = getIntent().getStringExtra("recipient");
			recipientInput.setText(originalRecipient);
			originalTel = getIntent().getStringExtra("tel");
			telInput.setText(originalTel);
			province = getIntent().getStringExtra("province");
			city = getIntent().getStringExtra("city");
			district = getIntent().getStringExtra("district");
			originalDetail = getIntent().getStringExtra("address");
			detailInput.setText(originalDetail);
			// When province and city have the same name the region shows two parts: province "A",
			// city "A" and district "B" give "A B". submit rebuilds the same string to compare
			// against it.
			if (province.equals(city))
				regionView.setText(String.format("%s %s", city, district));
			else
				regionView.setText(String.format("%s %s %s", province, city, district));
		}
	}

	private void initViews() {
		cancelButton = findViewById(R.id.button_cancel);
		saveButton = findViewById(R.id.button_save);
		titleView = (TextView) findViewById(R.id.common_title);
		recipientInput = (EditText) findViewById(R.id.edit_recipient);
		telInput = (EditText) findViewById(R.id.edit_tel);
		detailInput = (EditText) findViewById(R.id.edit_address);
		regionView = (TextView) findViewById(R.id.text_region);
		
		cancelButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		regionView.setOnClickListener(this);
		
		// The helper is created here, so initViews must run before any of the code lookups used on
		// save.
		dbHelper = new AddressDbHelper(this, this);
	}

	/**
	 * Each empty field overwrites error. With several empty fields only the message of the last
	 * one checked is shown, since detail is checked after phone and phone after recipient.
	 */
	private boolean validateForm() {
		String error = null;
		if (TextUtils.isEmpty(recipientInput.getText().toString()))
			error = getString(R.string.ae_empty_recipient);
		if (TextUtils.isEmpty(telInput.getText().toString()))
			error = getString(R.string.ae_empty_phone);
		if (TextUtils.isEmpty(detailInput.getText().toString()))
			error = getString(R.string.ae_empty_detail);

		if (error != null) {
			ToastUtil.showToast(this, error);
			return false;
		}

		return true;
	}
	
	private void submit() {
		if (requestType == 1) {
			// With no region chosen, the picker opens instead of a request being sent, and the
			// user must press save again.
			if (province == null || city == null) {
				onClick(regionView);
				return;
			}
			ServerApi.getInstance(this).addAddress(getProvinceCode(province), province, getCityCode(province, city), city, getZoneCode(city, district), district,
					recipientInput.getText().toString(), telInput.getText().toString(), detailInput.getText().toString(), this, "ADDRESS_EDIT");
		} else if (requestType == 2) {
			// nothing changed: close without sending an update
			if (recipientInput.getText().toString().equals(originalRecipient)
					&& telInput.getText().toString().equals(originalTel)
					&& detailInput.getText().toString().equals(originalDetail)) {
				// When the text fields are unchanged, the region label is compared with the string
				// built from the current province, city and district, in the same two- or
				// three-part form that loadIntentData used. A match closes the screen without a
				// request; any difference sends the update.
				if (province.equals(city)) {
					if (regionView.getText().toString().equals(String.format("%s %s", city, district)))
						finish();
					else
						updateAddress();
				} else {
					if (regionView.getText().toString().equals(String.format("%s %s %s", province, city, district)))
						finish();
					else
						updateAddress();
				}
			} else {
				updateAddress();
			}
		}
	}
	
	private void updateAddress() {
		// Sends the original and current value of each text field, together with the region label,
		// the resolved codes and addressId.
		ServerApi.getInstance(this).modifyAddress(regionView.getText().toString(),
				getProvinceCode(province), province, getCityCode(province, city), city, getZoneCode(city, district), district,
				originalRecipient, recipientInput.getText().toString(),
				originalTel, telInput.getText().toString(),
				originalDetail, detailInput.getText().toString(),
				addressId, this, "ADDRESS_EDIT");
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);

		if (request instanceof AddressAddRequest) {
			// All three stored profile values are overwritten from the new address when any one of
			// name, address or phone is empty. The stored address joins province, city, district
			// and detail with no separators.
			if (TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserName2())
					|| TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getAddress())
					|| TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getProfilePhone())) {
				AppPreferences.getInstanceFromApp().setUserName(recipientInput.getText().toString());
				AppPreferences.getInstanceFromApp().setProfilePhone(telInput.getText().toString());
				AppPreferences.getInstanceFromApp().setAddress(new StringBuilder(String.valueOf(province)).append(city).append(district).append(detailInput.getText().toString()).toString());
			}

			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.showToast(this, R.string.address_manager_edit_success);
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onText(ApiRequest request, String string) {
		super.onText(request, string);
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		super.onFailure(request, error);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_cancel:
			finish();
			break;
		case R.id.text_region:
			// The picker starts from the current region values, which are null when a new address
			// is being added.
			new AddressDialogFragment()
					.withAddress(province, city, district)
					.setCallback(new AddressPickerListener(this))
					.show(getFragmentManager(), "dialog");
			break;
		case R.id.button_save:
			if (validateForm())
				submit();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_edit_view);

		initViews();

		// Read after initViews and before loadIntentData, which depends on both the views and this
		// value.
		requestType = getIntent().getIntExtra("request_type", 1);
		loadIntentData();
	}

}
