package cn.cylaria.shop.adapter;

import android.widget.TextView;

/**
 * View holder for one text row, kept with its adapter.
 */
class StringListHolder {
	final StringListAdapter2 adapter;

	StringListHolder(StringListAdapter2 adapter) {
		this.adapter = adapter;
	}

	TextView textView;
}
