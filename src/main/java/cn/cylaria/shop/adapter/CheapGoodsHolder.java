/*
 * View holder caching the child views of one goods row, so a recycled row is rebound without
 * repeated findViewById lookups.
 */
package cn.cylaria.shop.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.shop.widget.ScaleImageView;

final class CheapGoodsHolder {
	ScaleImageView picture;
	ImageView spinner;
	ImageView coverImage;
	
	TextView titleView;
	TextView priceView;
	TextView originalPriceView;
	TextView discountView;
	TextView salesView;
	TextView descView;
	
	RelativeLayout tipLayout;
}
