/*
 * Handles the add-coupon button. While fewer codes are used than the maximum, it either submits
 * the last row's editable code or appends a blank row. At the limit it shows a toast naming the
 * maximum.
 */
package cn.cylaria.shop.fragment;

import android.util.Log;
import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.CouponsCode;
import cn.cylaria.dg.util.ToastUtil;

class CouponsClickListener implements View.OnClickListener {
	final CouponsCodeFragment owner;

	CouponsClickListener(CouponsCodeFragment ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void onClick(View v) {
		Log.d(
				CouponsCodeFragment.TAG,
				"jdoe_最多可以有" + owner.usedCouponsData.getMaxCouponsCount() + "优惠码，目前已有"
						+ owner.usedCouponsData.getUsedCouponsCode().size() + "张");
		Log.d(CouponsCodeFragment.TAG, "jdoe_当前优惠码列表上有：" + owner.couponCodes);
		if (owner.usedCouponsData.getMaxCouponsCount() > owner.usedCouponsData
				.getUsedCouponsCode().size()) {

			// The last row, at index adapter count minus one, decides the action.
			CouponsCode code = (CouponsCode) owner.couponCodes
					.get(owner.adapter.getCount() - 1);

			String codeString = code.getCode();
			// An editable last row is sent to submitCode, which shows an input prompt if the row
			// is empty. A non-editable, already verified row leads to a new blank row instead.
			if (code.isClickEditText()) {
				owner.submitCode(codeString);

			} else {

				owner.couponCodes.add(owner.newEmptyCode());
				owner.adapter.notifyDataSetChanged();
			}

		} else {
			ToastUtil.showToast(owner.getHostActivity(), owner.getString(
					R.string.toast_cannot_add_coupons_code,
					owner.usedCouponsData.getMaxCouponsCount()));

		}
	}
}
