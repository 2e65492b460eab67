/*
 * Caches the order number, title, time, state and logo views of one gift row, and its adapter.
 */
package cn.cylaria.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GiftViewHolder2 {
	TextView orderNoView;
	TextView titleView;
	TextView timeView;
	TextView stateView;
	ImageView logoView;
	final GiftAdapter2 owner;
	
	GiftViewHolder2(GiftAdapter2 adapter){
		owner = adapter;
	}
}
