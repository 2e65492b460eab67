/*
 * Closes the activity's dialog on any button. Only the confirm button then opens AddressEdit
 * through the activity's openActivity.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.shop.widget.DialogClickListener2;

import com.lorsatro.diy.AddressEdit;

class PrizeDialogClickListener implements DialogClickListener2 {
	final PrizeDetailInfoActivity activity;

	PrizeDialogClickListener(PrizeDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(View v) {
		activity.dialog.dismiss();
		switch (v.getId()) {
		case R.id.btn_alert_confirm:
			activity.openActivity(AddressEdit.class);
			break;
		default:
			break;
		}
	}
}
