/*
 * Click listener holding a CheapGoodsAdapter; onClick is empty, so tapping the whole row does
 * nothing.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final CheapGoodsAdapter adapter;
	ItemClickListener(CheapGoodsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
	
	}
}
