/*
 * Click listener holding a CheapGoodsAdapter; onClick is empty, so clicks on the spinner view do
 * nothing.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final CheapGoodsAdapter adapter;
	ImageClickListener(CheapGoodsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
	
	}
}
