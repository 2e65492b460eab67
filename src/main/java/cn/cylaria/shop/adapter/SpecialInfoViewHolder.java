/*
 * Holds one row's views in package fields so they are looked up once; the six goods slots are
 * numbered 1 to 6, each with a name, a price and a logo view.
 */
package cn.cylaria.shop.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one SpecialInfoAdapter row: title, description, more button and six goods.
 */
class SpecialInfoViewHolder {
	/**
	 * Reference to the enclosing adapter; nothing in this holder reads it.
	 */
	final SpecialInfoAdapter adapter;

	SpecialInfoViewHolder(SpecialInfoAdapter adapter) {
		this.adapter = adapter;
	}

	TextView speciatitle;
	TextView speciaDesc;
	Button speciaMore;
	TextView special1name;
	TextView special1price;
	ImageView special1logo;
	TextView special2name;
	TextView special2price;
	ImageView special2logo;
	TextView special3name;
	TextView special3price;
	ImageView special3logo;
	TextView special4name;
	TextView special4price;
	ImageView special4logo;
	TextView special5name;
	TextView special5price;
	ImageView special5logo;
	TextView special6name;
	TextView special6price;
	ImageView special6logo;
}
