/*
 * Caches a category row's name view and keeps a reference to its adapter.
 */
package cn.cylaria.shop.adapter;

import android.widget.TextView;

class CategoryViewHolder {
	TextView nameView;
	final CategoryAdapter owner;
	
	CategoryViewHolder(CategoryAdapter adapter){
		owner = adapter;
	}
}
