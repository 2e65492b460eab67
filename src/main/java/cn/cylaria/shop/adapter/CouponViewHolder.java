/*
 * Holds the row views that CouponAdapter looks up once per inflated coupon row and caches in the
 * view tag; the click listeners keep it to update the count text.
 */
package cn.cylaria.shop.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CouponViewHolder {
	TextView nameView;
	TextView totalCountView;
	TextView classifyView;
	TextView statusView;
	TextView usedCountView;
	TextView decrementButton;
	TextView incrementButton;
	TextView usageTotalView;
	RelativeLayout container;
	LinearLayout cardLayout;
	TextView hundredsView;
	TextView tensView;
	TextView unitsView;
	ImageView stampView;
}
