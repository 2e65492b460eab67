/*
 * Click listener holding a CheapGoodsAdapter; onClick is empty, so tapping the original price does
 * nothing.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

class OriginalPriceClickListener implements android.view.View.OnClickListener {
	final CheapGoodsAdapter adapter;
	OriginalPriceClickListener(CheapGoodsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
	
	}
}
