/*
 * Caches the label view of one StringListAdapter row for reuse.
 */
package cn.cylaria.shop.adapter;

import android.widget.TextView;

class StringViewHolder {
	TextView nameView;
	final StringListAdapter owner;

	StringViewHolder(StringListAdapter owner) {
		this.owner = owner;
	}
}
