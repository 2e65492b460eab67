package cn.cylaria.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.shop.widget.ScaleImageView;

/**
 * Groups the icon, scaled image, title, subtitle and price views for one product item.
 */
final class ProductViewHolder {
	ImageView icon;
	ScaleImageView image;
	TextView title;
	TextView subtitle;
	TextView price;
}
