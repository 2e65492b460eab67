/*
 * View-holder fields for a list row with image, title, subtitle, tag and price, kept together with
 * the BoutiqueAppAdapter passed in.
 */
package cn.cylaria.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	
	final  BoutiqueAppAdapter listener;
	
	ItemHolder(BoutiqueAppAdapter  item){
		this.listener = item; 
	}
	
	ImageView imageView;
	TextView titleView;
	TextView subtitleView;
	TextView tagView;
	TextView priceView;
}
