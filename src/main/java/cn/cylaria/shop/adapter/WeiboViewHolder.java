/*
 * Caches the name, round icon and checkbox views of one Weibo row, plus its adapter.
 */
package cn.cylaria.shop.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import cn.cylaria.shop.widget.RoundImageView;

class WeiboViewHolder {
	TextView nameView;
	RoundImageView iconView;
	CheckBox checkBox;
	final WeiboAdapter owner;
	
	WeiboViewHolder(WeiboAdapter adapter){
		owner = adapter;
	}
}
