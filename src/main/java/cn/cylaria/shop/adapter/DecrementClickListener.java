/*
 * Lowers a coupon's use count by one when its minus button is tapped, unless the row was bound as
 * selected or the count is already 0.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

import cn.cylaria.dg.util.CouponCounts;

class DecrementClickListener implements View.OnClickListener {
	final CouponAdapter owner;
	int useCount;
	int limitCount;
	private final int position;
	private final boolean selected;
	private final CouponViewHolder holder;

	DecrementClickListener(CouponAdapter owner, int position, String id,
			boolean selected, CouponViewHolder holder) {
		this.owner = owner;
		this.position = position;
		this.selected = selected;
		this.holder = holder;
		// The count is captured at bind time; notifyDataSetChanged after each change rebinds the
		// row with a new listener holding the new count.
		useCount = owner.coupons.get(position).getUsetimes();
		limitCount = CouponCounts.sumUseTimes(owner.coupons, id);
	}

	@Override
	public void onClick(View v) {
		if (!selected) {
			if (useCount > 0) {
				useCount--;
				holder.usedCountView.setText(String.valueOf(useCount));
				owner.coupons.get(position).setUsetimes(useCount);
				owner.callback.setCoupons(owner.coupons);
				owner.notifyDataSetChanged();
			}
		}

	}
}
