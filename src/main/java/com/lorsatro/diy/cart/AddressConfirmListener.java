/*
 * Handles the address picker's button clicks. Any button closes the dialog. Only the OK button
 * reads the current item of each of the three spinners and hands the names to the fragment's
 * callback.
 */
package com.lorsatro.diy.cart;

import android.view.View;

import cn.cylaria.shop.widget.OnDialogButtonClickListener;

import com.lorsatro.diy.R;

class AddressConfirmListener implements OnDialogButtonClickListener {
	final AddressDialogFragment dialog;

	AddressConfirmListener(AddressDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onButtonClick(View v) {
		dialog.dismiss();

		switch (v.getId()) {
		case R.id.btnOK: {
			// The casts hold because each spinner is backed by an ArrayAdapter<String>. A spinner
			// with nothing selected gives null here.
			String provinceName = (String) dialog.provinceSpinner
					.getSelectedItem();
			String cityName = (String) dialog.citySpinner.getSelectedItem();
			String zoneName = (String) dialog.zoneSpinner.getSelectedItem();

			dialog.callback.onAddressSelected(provinceName, cityName, zoneName);
			break;
		}
		}
	}
}
