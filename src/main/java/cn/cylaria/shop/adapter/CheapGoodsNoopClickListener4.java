/*
 * Empty click handler set on the card_layout view inside each card, so taps on it end there.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

class CheapGoodsNoopClickListener4 implements View.OnClickListener {
	final CheapGoodsAdapter2 adapter;

	CheapGoodsNoopClickListener4(CheapGoodsAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View paramView) {
		//不sendclick事件
	}
}
