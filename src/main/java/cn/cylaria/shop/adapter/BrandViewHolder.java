/*
 * Holds the views of one brand row so getView can skip repeated findViewById lookups.
 */
package cn.cylaria.shop.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BrandViewHolder{
	RelativeLayout container;
	ImageView imageView;
	TextView tipView;
	TextView decView;
	TextView titleView;
}
