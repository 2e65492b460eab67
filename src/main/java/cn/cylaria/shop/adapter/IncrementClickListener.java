/*
 * Raises a coupon's use count by one when its plus button is tapped, or shows a toast naming the
 * limit that blocks it.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

import cn.cylaria.dg.util.ToastUtil;

class IncrementClickListener implements View.OnClickListener {
	final CouponAdapter owner;
	private final boolean selected;
	private final int position;
	/**
	 * maxCount and totalLimit are fixed at bind time, while the count and total are re-read from
	 * the list on each click.
	 */
	private final int maxCount;
	private final int totalLimit;
	private final CouponViewHolder holder;

	IncrementClickListener(CouponAdapter owner, boolean selected,
			int position, int maxCount, int totalLimit,
			CouponViewHolder holder) {
		this.owner = owner;
		this.selected = selected;
		this.position = position;
		this.maxCount = maxCount;
		this.totalLimit = totalLimit;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (!selected) {
			int useCount = owner.coupons.get(position).getUsetimes();
			String couponName = owner.coupons.get(position).getName();
			// Checks run in order: the coupon's total, then maxCount, then maxCount against
			// totalLimit. Example: total 3, max 2, totalLimit 1, count 0 passes all three checks
			// and becomes 1.
			if (useCount >= owner.coupons.get(position).getTotal()) {
				ToastUtil.showToast(owner.context,
						"该优惠券只有" + owner.coupons.get(position).getTotal()
								+ "张");
			} else if (useCount >= maxCount) {
				ToastUtil.showToast(owner.context,
						new StringBuilder(String.valueOf(couponName))
								.append("  最多可选").append(maxCount).append("张")
								.toString());
			} else if (maxCount <= totalLimit) {
				ToastUtil.showToast(owner.context,
						new StringBuilder(String.valueOf(couponName))
								.append(" 最多可选").append(totalLimit).append("张")
								.toString());
			} else {
				useCount++;
				holder.usedCountView.setText(String.valueOf(useCount));
				owner.coupons.get(position).setUsetimes(useCount);
				owner.callback.setCoupons(owner.coupons);
				// Rebinding replaces this listener with one holding updated limits.
				owner.notifyDataSetChanged();
			}
		}

	}

}
