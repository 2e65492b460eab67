/*
 * Inflates its layout once in the constructor, gives the caller the three spinners through
 * getters, and sends both button clicks to one listener. The dialog neither fills nor links the
 * spinners and does not dismiss itself on either button. The listener tells OK from cancel by the
 * clicked view's id.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import cn.cylaria.app.R;

/**
 * Province, city and zone spinners with OK (btnOK) and cancel (btnCancel) buttons; both buttons go
 * to one OnDialogButtonClickListener. The caller fills the spinners.
 */
public class AddressPickerDialog extends Dialog implements View.OnClickListener {
	private View contentView;
	private Spinner provinceSpinner;
	private Spinner citySpinner;
	private Spinner zoneSpinner;
	private OnDialogButtonClickListener listener;

	public AddressPickerDialog(Context context) {
		// Uses the same R.style.ActionDialog theme as the other dialogs in this package.
		super(context, R.style.ActionDialog);
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_address_picker, null);
		provinceSpinner = (Spinner) contentView.findViewById(R.id.dialog_address_province);
		citySpinner = (Spinner) contentView.findViewById(R.id.dialog_address_city);
		zoneSpinner = (Spinner) contentView.findViewById(R.id.dialog_address_zone);
		contentView.findViewById(R.id.btnOK).setOnClickListener(this);
		contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
		getWindow().setContentView(contentView);
	}

	public Spinner getProvinceSpinner() {
		return provinceSpinner;
	}

	public Spinner getCitySpinner() {
		return citySpinner;
	}

	public Spinner getZoneSpinner() {
		return zoneSpinner;
	}

	public void setOnButtonClickListener(OnDialogButtonClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Clicks made before setOnButtonClickListener are dropped.
		if (listener != null) {
			listener.onButtonClick(v);
		}
	}
}
