/*
 * Renders coupon cards in a list: the face value is drawn as up to three digit images, card and
 * count colours follow value bands, and plus and minus buttons let the user set how many of each
 * coupon to use. The source string picks the mode: "MyCouponsActivity" hides the usage strip and
 * opens an intro screen on tap, and "FragmentCoupons" enables the counters. Counter clicks go to
 * IncrementClickListener and DecrementClickListener, which change a coupon's use count in the
 * shared list, hand the list to the CouponsFragment callback and call notifyDataSetChanged.
 * getView then rebuilds each row's buttons with fresh counts.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.MyCouponsResponse;
import cn.cylaria.dg.api.javabeans.MyCouponsUsedData;
import cn.cylaria.shop.fragment.CouponsFragment;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.CouponCounts;
import cn.cylaria.dg.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponAdapter extends BaseAdapter {

	/**
	 * The click listeners read and write this list directly; setCoupons swaps in the caller's list
	 * by reference.
	 */
	ArrayList<MyCouponsResponse> coupons;
	/**
	 * True from showLoading until the next clearCoupons; it decides whether clearCoupons empties
	 * the list.
	 */
	private boolean loading;
	Context context;

	/**
	 * Compared with string literals in getView and bindCouponState; equals is called on it, so it
	 * must be non-null.
	 */
	private String source;
	/**
	 * Per-classify limits read through CouponCounts.getCount; the six-argument constructor
	 * replaces this initial map with the caller's.
	 */
	private Map<String, Integer> limitMap = new HashMap<String, Integer>();
	private int pendingIndex = -1;
	/**
	 * Supplies the maximum count for classify id "0"; only the six-argument constructor sets it,
	 * as it does callback.
	 */
	private MyCouponsUsedData usedData;
	CouponsFragment callback;

	public CouponAdapter(Context context, boolean loading,
			MyCouponsUsedData usedData, String source,
			Map<String, Integer> limitMap, CouponsFragment callback) {
		this.context = context;
		this.loading = loading;
		this.source = source;
		this.usedData = usedData;
		this.limitMap = limitMap;
		this.callback = callback;
		coupons = new ArrayList<MyCouponsResponse>();
	}

	/**
	 * Leaves usedData and callback null, so it suits only sources other than "FragmentCoupons",
	 * whose binding path dereferences them.
	 */
	public CouponAdapter(Context context, boolean loading, String source) {
		this.context = context;
		this.loading = loading;
		this.source = source;
		coupons = new ArrayList<MyCouponsResponse>();
	}

	/**
	 * Sets the counter buttons for one row, only in "FragmentCoupons" mode. A row with an empty
	 * classify id shows its count and has its click listeners removed, so a recycled row cannot
	 * keep another row's listeners. Otherwise limitCount is the per-classify limit and
	 * limitByCoupon is the CouponCounts.sumUseTimes value for the whole list and this id.
	 */
	private void bindCouponState(final int position,
			final CouponViewHolder holder, MyCouponsResponse coupon) {
		if (!source.equals("FragmentCoupons")) {
			return;
		}
		if (!TextUtils.isEmpty(coupons.get(position).getClassify_id())) {
			final String id = coupons.get(position).getClassify_id();
			final int limitCount = CouponCounts.getCount(coupons.get(position)
					.getClassify_id(), limitMap);
			final int limitByCoupon = CouponCounts.sumUseTimes(coupons, id);
			final int useCount = coupons.get(position).getUsetimes();
			Log.d("coupon", "count==" + useCount + " limitCountByGoods"
					+ limitCount + "  limitByCoupon" + limitByCoupon);
			// A limit of 0 splits by id: id "0" gets the shared maximum from usedData, and any
			// other id is drawn as used and bound with selected true, which makes both listeners
			// ignore clicks.
			if (limitCount == 0) {
				if (coupons.get(position).getClassify_id().equals("0")) {
					bindCouponButtons(position, holder, false,
							usedData.getMaxCouponsCount(), limitByCoupon, id);
				} else {
					bindUsedFaceValue(holder, coupon);
					bindCouponButtons(position, holder, true, limitCount,
							limitByCoupon, id);
				}
			} else {
				// With a positive limit, the plus image greys out when the count reaches the
				// total, reaches the limit, or is above zero while the limit is no more than
				// limitByCoupon. Example: total 5, limit 3, limitByCoupon 1, count 2: 2 < 5, 2 < 3
				// and 3 > 1, so both buttons stay normal.
				bindCouponButtons(position, holder, false, limitCount,
						limitByCoupon, id);
				if (useCount >= coupons.get(position).getTotal()) {
					holder.incrementButton
							.setBackgroundResource(R.drawable.coupon_plus_disabled);
					holder.decrementButton
							.setBackgroundResource(R.drawable.coupon_minus_normal);
				} else if (useCount >= limitCount) {
					holder.incrementButton
							.setBackgroundResource(R.drawable.coupon_plus_disabled);
					holder.decrementButton
							.setBackgroundResource(R.drawable.coupon_minus_normal);
				} else if (limitCount <= limitByCoupon && useCount > 0) {
					holder.incrementButton
							.setBackgroundResource(R.drawable.coupon_plus_disabled);
					holder.decrementButton
							.setBackgroundResource(R.drawable.coupon_minus_normal);
				} else {
					// Minus greys out only at count 0, where there is nothing to take back.
					if (useCount <= 0) {
						holder.decrementButton
								.setBackgroundResource(R.drawable.coupon_minus_disabled);
						holder.incrementButton
								.setBackgroundResource(R.drawable.coupon_plus_normal);
					} else {
						holder.incrementButton
								.setBackgroundResource(R.drawable.coupon_plus_normal);
						holder.decrementButton
								.setBackgroundResource(R.drawable.coupon_minus_normal);
					}

				}
			}
		} else {
			holder.usedCountView.setText(String.valueOf(coupon.getUsetimes()));
			holder.decrementButton.setOnClickListener(null);
			holder.incrementButton.setOnClickListener(null);
		}
	}

	/**
	 * Shows the row's current count, pushes the list to the callback on every bind, and attaches
	 * new listeners that capture this bind's position and limits, so each rebind refreshes them.
	 */
	private void bindCouponButtons(int position, CouponViewHolder holder,
			boolean selected, int limitCount, int limitByCoupon, String id) {
		holder.usedCountView.setText(String.valueOf(coupons.get(position)
				.getUsetimes()));
		callback.setCoupons(coupons);
		holder.decrementButton.setOnClickListener(new DecrementClickListener(
				this, position, id, selected, holder));
		holder.incrementButton.setOnClickListener(new IncrementClickListener(
				this, selected, position, limitCount, limitByCoupon, holder));
	}

	/**
	 * Maps a digit 0–9 to its plain or lit drawable; any other value matches no case and leaves
	 * the background unchanged.
	 */
	private void setDigitBackground(TextView textView, int digit,
			boolean lighted) {
		switch (digit) {
		case 0:
			textView.setBackgroundResource(lighted ? R.drawable.coupon_digit_lit_0
					: R.drawable.coupon_digit_0);
			break;

		case 1:
			textView.setBackgroundResource(lighted ? R.drawable.coupon_digit_lit_1
					: R.drawable.coupon_digit_1);
			break;

		case 2:
			textView.setBackgroundResource(lighted ? R.drawable.coupon_digit_lit_2
					: R.drawable.coupon_digit_2);
			break;
		case 3:
			textView.setBackgroundResource(lighted ? R.drawable.coupon_digit_lit_3
					: R.drawable.coupon_digit_3);
			break;
		case 4:
			textView.setBackgroundResource(lighted ? R.drawable.coupon_digit_lit_4
					: R.drawable.coupon_digit_4);
			break;
		case 5:
			textView.setBackgroundResource(lighted ? R.drawable.coupon_digit_lit_5
					: R.drawable.coupon_digit_5);
			break;
		case 6:
			textView.setBackgroundResource(lighted ? R.drawable.coupon_digit_lit_6
					: R.drawable.coupon_digit_6);
			break;
		case 7:
			textView.setBackgroundResource(lighted ? R.drawable.coupon_digit_lit_7
					: R.drawable.coupon_digit_7);
			break;
		case 8:
			textView.setBackgroundResource(lighted ? R.drawable.coupon_digit_lit_8
					: R.drawable.coupon_digit_8);
			break;
		case 9:
			textView.setBackgroundResource(lighted ? R.drawable.coupon_digit_lit_9
					: R.drawable.coupon_digit_9);
			break;
		}
	}

	/**
	 * The face value string is parsed as a double and truncated, so "45.8" draws 45, and a
	 * non-numeric string throws NumberFormatException. Under 10 uses level 1 and only the units
	 * digit; below 30, below 60 and above that pick levels 2, 3 and 4. Example 125: level 4,
	 * hundreds 125/100 = 1, tens 125/10%10 = 2, units 5. At 1000 or more the hundreds value
	 * exceeds 9.
	 */
	private void bindFaceValue(final CouponViewHolder holder,
			MyCouponsResponse coupon) {
		if (Double.valueOf(coupon.getFace_value()).intValue() < 10) {
			holder.hundredsView.setVisibility(View.GONE);
			holder.tensView.setVisibility(View.GONE);
			setDigitBackground(holder.unitsView, Double.valueOf(
					coupon.getFace_value()).intValue(), false);
			holder.cardLayout.setBackgroundResource(R.drawable.coupon_card_level1);
			holder.totalCountView.setBackgroundColor(context.getResources()
					.getColor(R.color.coupon_level1_bg));
		} else {
			if (Double.valueOf(coupon.getFace_value()).intValue() < 30) {
				holder.totalCountView.setBackgroundColor(context
						.getResources()
						.getColor(
								R.color.coupon_level2_bg));
				holder.cardLayout.setBackgroundResource(R.drawable.coupon_card_level2);
			} else if (Double.valueOf(coupon.getFace_value()).intValue() < 60) {
				holder.totalCountView.setBackgroundColor(context
						.getResources()
						.getColor(
								R.color.coupon_level3_bg));
				holder.cardLayout.setBackgroundResource(R.drawable.coupon_card_level3);
			} else {
				holder.totalCountView.setBackgroundColor(context
						.getResources()
						.getColor(
								R.color.coupon_level4_bg));
				holder.cardLayout.setBackgroundResource(R.drawable.coupon_card_level4);
			}
			if (Double.valueOf(coupon.getFace_value()).intValue() < 100) {
				holder.hundredsView.setVisibility(View.GONE);
				setDigitBackground(holder.tensView, Double.valueOf(
						coupon.getFace_value()).intValue() / 10, false);
				setDigitBackground(holder.unitsView, Double.valueOf(
						coupon.getFace_value()).intValue() % 10, false);
			} else {
				setDigitBackground(holder.hundredsView, Double.valueOf(
						coupon.getFace_value()).intValue() / 100, false);
				setDigitBackground(holder.tensView, Double.valueOf(
						coupon.getFace_value()).intValue() / 10 % 10, false);
				setDigitBackground(holder.unitsView, Double.valueOf(
						coupon.getFace_value()).intValue() % 10, false);
			}
		}
	}

	/**
	 * Uses the same digit split as bindFaceValue, but with lit digits and the used card and colour
	 * whatever the value.
	 */
	private void bindUsedFaceValue(final CouponViewHolder holder,
			MyCouponsResponse coupon) {
		holder.cardLayout.setBackgroundResource(R.drawable.coupon_card_used);
		holder.totalCountView.setBackgroundColor(context.getResources()
				.getColor(R.color.coupon_used_bg));
		if (Double.valueOf(coupon.getFace_value()).intValue() < 10) {
			holder.hundredsView.setVisibility(View.GONE);
			holder.tensView.setVisibility(View.GONE);
			setDigitBackground(holder.unitsView, Double.valueOf(
					coupon.getFace_value()).intValue(), true);
		} else if (Double.valueOf(coupon.getFace_value()).intValue() < 100) {
			holder.hundredsView.setVisibility(View.GONE);
			setDigitBackground(holder.tensView, Double.valueOf(
					coupon.getFace_value()).intValue() / 10, true);
			setDigitBackground(holder.unitsView, Double.valueOf(
					coupon.getFace_value()).intValue() % 10, true);
		} else {
			setDigitBackground(holder.hundredsView, Double.valueOf(
					coupon.getFace_value()).intValue() / 100, true);
			setDigitBackground(holder.tensView, Double.valueOf(
					coupon.getFace_value()).intValue() / 10 % 10, true);
			setDigitBackground(holder.unitsView, Double.valueOf(
					coupon.getFace_value()).intValue() % 10, true);
		}
	}

	/**
	 * Empties only while loading is set, so a later replaceCoupons appends to the rows already
	 * shown.
	 */
	public void clearCoupons() {
		if (this.loading) {
			coupons.clear();
			this.loading = false;
			notifyDataSetInvalidated();
		}
	}

	/**
	 * The adapter shares the caller's list, so the listeners' edits write into it.
	 */
	public void setCoupons(ArrayList<MyCouponsResponse> coupons) {
		this.coupons = coupons;
	}

	/**
	 * Appends the new coupons, clearing first only if showLoading ran since the last clear; a null
	 * list shows the request-error toast and keeps the existing rows.
	 */
	public void replaceCoupons(List<MyCouponsResponse> newCoupons) {
		clearCoupons();
		if (newCoupons != null) {
			coupons.addAll(newCoupons);
		} else {
			ToastUtil.showToast(context,
					R.string.cheap_ajax_error);
		}
	}

	public void showLoading() {
		coupons.clear();
		this.loading = true;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MyCouponsResponse coupon = coupons.get(position);
		CouponViewHolder holder;
		if (convertView == null) {
			holder = new CouponViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_coupon, null);
			holder.hundredsView = (TextView) convertView
					.findViewById(R.id.hundreds);
			holder.tensView = (TextView) convertView.findViewById(R.id.tens);
			holder.unitsView = (TextView) convertView.findViewById(R.id.units);

			holder.statusView = (TextView) convertView
					.findViewById(R.id.status);
			holder.totalCountView = (TextView) convertView
					.findViewById(R.id.total_count);
			holder.classifyView = (TextView) convertView
					.findViewById(R.id.classify);
			// The currency symbol is the same on every row, so it is set only when a row is
			// inflated.
			holder.classifyView.setText(AppUtils
					.getCurrencySymbol(context));
			holder.nameView = (TextView) convertView
					.findViewById(R.id.coupon_name);
			holder.usedCountView = (TextView) convertView
					.findViewById(R.id.usage_count);
			holder.decrementButton = (TextView) convertView
					.findViewById(R.id.decrement);
			holder.incrementButton = (TextView) convertView
					.findViewById(R.id.increment);

			holder.usageTotalView = (TextView) convertView
					.findViewById(R.id.usage_total);
			holder.cardLayout = (LinearLayout) convertView
					.findViewById(R.id.cl_coupon);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.usage);
			// The card keeps a 451:165 width-to-height ratio at full screen width; a 1080-pixel
			// screen gives 1080*165/451 = 395 pixels with integer division.
			int screenWidth = AppPreferences.getInstanceFromApp()
					.getDisplayMetrics().widthPixels;
			final android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
					screenWidth, screenWidth * 165 / 451);
			holder.cardLayout.setLayoutParams(params);
			holder.stampView = (ImageView) convertView
					.findViewById(R.id.stamp);
			convertView.setTag(holder);

		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}

		// bindFaceValue hides digit views for small values, so all three are shown again before a
		// recycled row is rebound.
		holder.hundredsView.setVisibility(View.VISIBLE);
		holder.tensView.setVisibility(View.VISIBLE);
		holder.unitsView.setVisibility(View.VISIBLE);
		// In "MyCouponsActivity" mode the card opens the intro screen and the usage strip is
		// hidden.
		if (source.equals("MyCouponsActivity")) {
			holder.container.setVisibility(View.GONE);
			holder.cardLayout.setOnClickListener(new IntroClickListener(this));
		} else {
			holder.container.setVisibility(View.VISIBLE);
			// Usage total = face value × times used, so "20" used 3 times shows 60.
			// The face value is truncated as in bindFaceValue, so "20.5" counts as 20.
			holder.usageTotalView.setText(new StringBuilder(
					context.getString(R.string.coupon_usage_total))
					.append(Double.valueOf(coupons.get(position)
							.getFace_value()).intValue()
							* coupons.get(position).getUsetimes()).toString());
		}

		// The label is the localized prefix, then the total, then a fixed suffix.
		holder.totalCountView.setText(new StringBuilder(
				context.getString(R.string.coupon_total_count)).append(
				coupons.get(position).getTotal()).append("张").toString());

		// A null name keeps whatever text the recycled row last showed.
		if (coupons.get(position).getName() != null) {
			holder.nameView.setText(coupons.get(position).getName());
		}
		// Stamp, status text and colours are reset on every bind so recycled rows start from the
		// available look.
		holder.stampView.setVisibility(View.GONE);
		holder.statusView.setText(context
				.getString(R.string.coupon_status_available));
		holder.totalCountView.setTextColor(context.getResources().getColor(
				R.color.main_theme));
		holder.classifyView.setTextColor(context.getResources().getColor(
				R.color.coupon_currency_text));
		holder.nameView.setTextColor(context.getResources().getColor(
				R.color.coupon_name_text));
		// bindFaceValue runs before bindCouponState, so the used style from bindUsedFaceValue
		// overrides the band colours.
		bindFaceValue(holder, coupon);
		bindCouponState(position, holder, coupon);

		return convertView;
	}

}
