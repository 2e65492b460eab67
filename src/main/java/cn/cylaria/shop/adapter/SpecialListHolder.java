package cn.cylaria.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title, series and image views of one special row, stored as the row's tag.
 */
class SpecialListHolder {
	final SpecialListAdapter adapter;
	SpecialListHolder(SpecialListAdapter adaper) {
		this.adapter = adaper;
	}
	
	ImageView imageView;
	TextView titleView;
	TextView seriesView;
	
}
