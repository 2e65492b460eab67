/*
 * Removes a coupon row. When only one row exists, that row is reset to a blank editable entry
 * instead, so the list always keeps one row. The footer message is cleared and the list redrawn in
 * both cases.
 */
package cn.cylaria.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RemoveCodeClickListener implements View.OnClickListener {
	private final ImageView clear;
	private final TextView removeCode;
	private final int position;
	final CouponsCodeAdapter owner;

	RemoveCodeClickListener(CouponsCodeAdapter ownerx,
			ImageView clear, TextView removeCode, int position) {
		this.owner = ownerx;
		this.clear = clear;
		this.removeCode = removeCode;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (owner.owner.adapter.getCount() == 1) {
			clear.setVisibility(View.GONE);
			removeCode.setVisibility(View.GONE);
			owner.owner.couponCodes.get(0).setClickEditText(true);
			owner.owner.couponCodes.get(0).setCode("");
			owner.owner.couponCodes.get(0).setMoney(0);
		} else {
			// Removal uses the position captured when the row was built; the redraw rebuilds rows,
			// so later listeners get updated positions.
			owner.owner.couponCodes.remove(position);
		}
		owner.owner.footerText.setText("");
		
		owner.notifyDataSetChanged();

	}

}
