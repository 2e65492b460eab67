/*
 * Caches the left and right text views of one two-column row, and its adapter.
 */
package cn.cylaria.shop.adapter;

import android.widget.TextView;

class TwoColumnViewHolder {
	TextView leftView;
	TextView rightView;
	final TwoColumnAdapter owner;
	
	TwoColumnViewHolder(TwoColumnAdapter adapter){
		owner = adapter;
	}
}
