/*
 * Checks and submits the contact dialog of PrizeDetailInfoActivity when its exchange button is
 * pressed. The activity's contactType decides which fields are required. Type 1 needs a name,
 * phone and address from the first, second and third edits, type 2 needs only the second edit
 * stored through setQq, and type 3 needs only a phone from the second edit. Each filled field is
 * saved to AppPreferences before submitInfo is called with the prize id. An empty required field
 * shows a toast and nothing is submitted.
 */
package cn.cylaria.wgc.activity;

import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.InputDialogListener;

class PrizeAddressSubmitListener implements InputDialogListener {
	final PrizeDetailInfoActivity activity;

	PrizeAddressSubmitListener(PrizeDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(View v) {
		// Dismissal comes first, so a rejected entry leaves only the toast on screen and the user
		// has to reopen the dialog.
		activity.contactDialog.dismiss();
		switch (v.getId()) {
		case R.id.btn_exchange:
			// Fields are checked in the order name, phone, address, and each is saved as soon as
			// it passes. A later empty field still leaves earlier values stored: with a name
			// filled and the phone empty, the name is saved and phone_wrong is shown.
			if (activity.contactType == 1) {
				if (!TextUtils.isEmpty(activity.contactDialog.getFirstEdit().getText().toString())) {
					AppPreferences.getInstanceFromApp().setUserName(activity.contactDialog.getFirstEdit().getText().toString());
					if (!TextUtils.isEmpty(activity.contactDialog.getSecondEdit().getText().toString())) {
						AppPreferences.getInstanceFromApp().setProfilePhone(activity.contactDialog.getSecondEdit().getText().toString());
						if (!TextUtils.isEmpty(activity.contactDialog.getThirdEdit().getText().toString())) {
							AppPreferences.getInstanceFromApp().setAddress(activity.contactDialog.getThirdEdit().getText().toString());
							// All three calls use the same slot order: the setQq value, then the
							// phone, the address, the name and the prize id. Slots a type does not
							// use get null.
							activity.submitInfo(null, activity.contactDialog.getSecondEdit().getText().toString(), activity.contactDialog.getThirdEdit().getText().toString(), activity.contactDialog
									.getFirstEdit().getText().toString(), activity.prizeId);
						} else
							ToastUtil.showToast(activity, activity.getString(R.string.address_wrong));
					} else
						ToastUtil.showToast(activity, activity.getString(R.string.phone_wrong));
				} else
					ToastUtil.showToast(activity, activity.getString(R.string.name_wrong));
			} else if (activity.contactType == 2) {
				if (!TextUtils.isEmpty(activity.contactDialog.getSecondEdit().getText().toString())) {
					AppPreferences.getInstanceFromApp().setQq(activity.contactDialog.getSecondEdit().getText().toString());
					activity.submitInfo(activity.contactDialog.getSecondEdit().getText().toString(), null, null, null, activity.prizeId);
				} else
					ToastUtil.showToast(activity, activity.getString(R.string.qq_wrong));
			} else if (activity.contactType == 3)
				if (!TextUtils.isEmpty(activity.contactDialog.getSecondEdit().getText().toString())) {
					// Type 3 writes the same profile phone preference that type 1 writes.
					AppPreferences.getInstanceFromApp().setProfilePhone(activity.contactDialog.getSecondEdit().getText().toString());
					activity.submitInfo(null, activity.contactDialog.getSecondEdit().getText().toString(), null, null, activity.prizeId);
				} else
					ToastUtil.showToast(activity, activity.getString(R.string.phone_wrong));

			// A contactType other than 1, 2 or 3 reaches here with no effect beyond the dismissed
			// dialog.
			break;
		default:
			break;
		}
	}

	/**
	 * The input dialog's remember checkbox has no effect here.
	 */
	@Override
	public void onCheckChanged(boolean isRemeber) {

	}
}
