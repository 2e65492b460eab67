/*
 * Click listener that keeps a reference to the GoodsAdapter it was created for.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

class TextClickListener implements View.OnClickListener {
	final GoodsAdapter host;

	TextClickListener(GoodsAdapter host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
	}
}
