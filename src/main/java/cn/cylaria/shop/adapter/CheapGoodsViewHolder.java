/*
 * Caches the views of one goods card so getView finds them once per inflated layout; stored as the
 * card root's tag.
 */
package cn.cylaria.shop.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.shop.widget.ScaleImageView;

final class CheapGoodsViewHolder {
	ScaleImageView goodsImage;
	ImageView thumbnail;
	ImageView rightTipImage;
	TextView title;
	TextView price;
	TextView originalPrice;
	TextView description;
	TextView discount;
	TextView badge;
	RelativeLayout container;
}
