package cn.cylaria.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a search category row, kept with its owning adapter.
 */
class SearchTypeHolder {
	final SearchTypeAdapter adapter;
	SearchTypeHolder(SearchTypeAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView imageView;
	TextView titleView;
}
