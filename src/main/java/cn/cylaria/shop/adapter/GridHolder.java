/*
 * Holds a title view and a non-scrolling grid view for one row.
 */
package cn.cylaria.shop.adapter;

import android.widget.TextView;

import cn.cylaria.shop.widget.NoScrollGridView;

final class GridHolder{
	TextView titleView;
	NoScrollGridView gridView;
}
