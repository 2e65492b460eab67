/*
 * Shows a three-level province, city and zone picker backed by the bundled address database.
 * onCreateDialog fills the province list, restores any address passed through withAddress, and
 * wires all three spinners to onItemSelected. onItemSelected reloads the lower levels when a
 * higher one changes. Each load method opens the database, replaces an adapter's contents with
 * column 1 of the matching rows, and closes the database again. When OK is pressed,
 * AddressConfirmListener reads the spinners directly and passes the names to the callback set with
 * setCallback.
 */
package com.lorsatro.diy.cart;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.shop.widget.AddressPickerDialog;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.lorsatro.diy.R;

public class AddressDialogFragment extends DialogFragment implements
		AdapterView.OnItemSelectedListener {
	/**
	 * Package-private so AddressConfirmListener can read the final selections.
	 */
	Spinner provinceSpinner;
	Spinner citySpinner;
	Spinner zoneSpinner;

	private ArrayAdapter<String> provinceAdapter;
	private ArrayAdapter<String> cityAdapter;
	private ArrayAdapter<String> zoneAdapter;

	/**
	 * Created in onAttach and again in onCreateDialog; every load method opens and closes its own
	 * database through it.
	 */
	private SQLiteAssetHelper dbHelper;
	/**
	 * The starting address, read from the arguments in onCreate; all three stay null when no
	 * arguments were set.
	 */
	private String provinceName, cityName, zoneName;

	/**
	 * Package-private so the confirm listener can call it; set through setCallback.
	 */
	AddressCallback callback;

	// Number of selection callbacks to skip while the initial address is restored
	int ignoreSelections = 3;

	/**
	 * Restores the levels top-down, because a level's adapter only holds the right names after its
	 * parent's selection has loaded them. getPosition returns -1 for a missing name, so that level
	 * is left unselected, and its children are never loaded. For example, if the province is found
	 * but the city is not, the cities are listed but the zone adapter stays empty.
	 */
	private void restoreSpinnerSelection() {
		int position = provinceAdapter.getPosition(provinceName);
		if (position >= 0 && provinceAdapter.getCount() > position) {
			provinceSpinner.setSelection(position);

			loadCities(cityAdapter, provinceName);
		}

		position = cityAdapter.getPosition(cityName);
		if (position >= 0 && cityAdapter.getCount() > position) {
			citySpinner.setSelection(position);

			loadZones(zoneAdapter, cityName);
		}

		position = zoneAdapter.getPosition(zoneName);
		if (position >= 0 && zoneAdapter.getCount() > position) {
			zoneSpinner.setSelection(position);
		}
	}

	/**
	 * Channels where AppUtils.isChinaChannel is true list every province except id 32; all others
	 * list only the row with id 32. Column 1 of each row is used as the display name, so the name
	 * must be the table's second column.
	 */
	private void loadProvinces(ArrayAdapter<String> adapter) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = null;
		if (AppUtils.isChinaChannel(getActivity())) {
			c = db.rawQuery("select * from province where id<>32", null);
		} else {
			c = db.rawQuery("select * from province where id=32", null);
		}
		String name;

		// Clearing first keeps a repeated call from appending to the old names.
		adapter.clear();

		while (c.moveToNext()) {
			name = c.getString(1);
			adapter.add(name);
		}

		adapter.notifyDataSetChanged();

		c.close();
		db.close();
	}

	/**
	 * Finds the cities whose parent_code equals the code of the province with exactly this name;
	 * if no province matches, the subquery yields NULL and the adapter ends up empty.
	 * String.valueOf turns a null name into the text "null" rather than a null bind argument.
	 */
	private void loadCities(ArrayAdapter<String> adapter, String provinceName) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select * from city where parent_code = (select code from province where name = ?)",
						new String[] { String.valueOf(provinceName) });

		String name;

		adapter.clear();

		while (c.moveToNext()) {
			name = c.getString(1);
			adapter.add(name);
		}

		adapter.notifyDataSetChanged();

		c.close();
		db.close();
	}

	/**
	 * The same lookup one level down: zones whose parent_code matches the code of the city with
	 * this exact name.
	 */
	private void loadZones(ArrayAdapter<String> adapter, String cityName) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select * from zone where parent_code = (select code from city where name = ?)",
						new String[] { String.valueOf(cityName) });

		String name;

		adapter.clear();

		while (c.moveToNext()) {
			name = c.getString(1);
			adapter.add(name);
		}

		adapter.notifyDataSetChanged();

		c.close();
		db.close();
	}

	/**
	 * Returns this so it can be chained with withAddress before the dialog is shown.
	 */
	public AddressDialogFragment setCallback(AddressCallback callback) {
		this.callback = callback;
		return this;
	}

	/**
	 * Stores the starting address as fragment arguments for onCreate to read; a null province
	 * turns off the selection skipping.
	 */
	public AddressDialogFragment withAddress(String province, String city,
			String zone) {
		Bundle args = new Bundle();
		args.putString("province", province);
		args.putString("city", city);
		args.putString("zone", zone);

		setArguments(args);

		return this;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The asset helper needs the activity as its context.
		dbHelper = new AddressDatabaseHelper(this, getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			provinceName = args.getString("province");
			cityName = args.getString("city");
			zoneName = args.getString("zone");
		}
		// With no address to restore, the spinners' first selection callbacks are not skipped, so
		// the province shown first gets its cities and zones loaded through onItemSelected.
		if (provinceName == null) {
			ignoreSelections = 0;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The helper must exist before loadProvinces below queries it.
		dbHelper = new AddressDatabaseHelper(this, getActivity());

		AddressPickerDialog dialog = new AddressPickerDialog(getActivity());
		provinceSpinner = dialog.getProvinceSpinner();
		citySpinner = dialog.getCitySpinner();
		zoneSpinner = dialog.getZoneSpinner();

		// Only the province list is filled here; the city and zone adapters start empty and are
		// filled by restoreSpinnerSelection or onItemSelected.
		provinceAdapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item);
		provinceAdapter.setDropDownViewResource(R.layout.diy_number_select_item);
		loadProvinces(provinceAdapter);
		provinceSpinner.setAdapter(provinceAdapter);
		provinceSpinner.setOnItemSelectedListener(this);

		cityAdapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item);
		cityAdapter.setDropDownViewResource(R.layout.diy_number_select_item);
		citySpinner.setAdapter(cityAdapter);
		citySpinner.setOnItemSelectedListener(this);

		zoneAdapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item);
		zoneAdapter.setDropDownViewResource(R.layout.diy_number_select_item);
		zoneSpinner.setAdapter(zoneAdapter);
		zoneSpinner.setOnItemSelectedListener(this);

		// Runs only after all three adapters are attached, since setSelection needs each spinner's
		// adapter to hold the names.
		restoreSpinnerSelection();

		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// The listener keeps this fragment so it can reach the spinners and the callback when a
		// button is pressed.
		dialog.setOnButtonClickListener(new AddressConfirmListener(this));

		return dialog;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Post-decrement: starting at 3, the first three callbacks see 3, 2 and 1 and are skipped,
		// and the fourth sees 0 and runs. The counter then keeps falling below zero, which still
		// passes.
		if (ignoreSelections-- <= 0) {
			if (parent == provinceSpinner) {
				// The city selection is reset to INVALID_POSITION before its list is replaced, but
				// only once the spinner has child views.
				if (citySpinner.getChildCount() > 0) {
					citySpinner.setSelection(AdapterView.INVALID_POSITION);
				}

				String provinceName = provinceAdapter.getItem(position);
				// Cities are reloaded for the new province, then zones for the first city, since
				// the city spinner will show its first item.
				loadCities(cityAdapter, provinceName);

				String cityName = cityAdapter.getItem(0);
				loadZones(zoneAdapter, cityName);
			} else if (parent == citySpinner) {
				if (zoneSpinner.getChildCount() > 0) {
					zoneSpinner.setSelection(AdapterView.INVALID_POSITION);
				}

				String cityName = cityAdapter.getItem(position);
				loadZones(zoneAdapter, cityName);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
