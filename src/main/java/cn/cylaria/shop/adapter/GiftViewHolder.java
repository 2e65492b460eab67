/*
 * Caches one gift row's name and value views for reuse by GiftAdapter.
 */
package cn.cylaria.shop.adapter;

import android.widget.TextView;

class GiftViewHolder {
	TextView nameView;
	TextView valueView;
	final GiftAdapter owner;

	GiftViewHolder(GiftAdapter owner) {
		this.owner = owner;
	}
}
