/*
 * Click listener holding a CheapGoodsAdapter; its onClick body is empty, so clicks on the bound
 * view do nothing.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
	final CheapGoodsAdapter adapter;
	ButtonClickListener(CheapGoodsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
	
	}
}
