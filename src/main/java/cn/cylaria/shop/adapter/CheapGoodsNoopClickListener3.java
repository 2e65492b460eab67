/*
 * Empty click handler set on the card's default-picture view, so taps on it end there.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

class CheapGoodsNoopClickListener3 implements View.OnClickListener {
	final CheapGoodsAdapter2 adapter;

	CheapGoodsNoopClickListener3(CheapGoodsAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View paramView) {
		//不sendclick事件
	}
}
