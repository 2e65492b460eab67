/*
 * Empty click handler; getView sets it on the struck-through original price, so that view consumes
 * taps.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

class CheapGoodsNoopClickListener1 implements View.OnClickListener {
	final CheapGoodsAdapter2 adapter;

	CheapGoodsNoopClickListener1(CheapGoodsAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View paramView) {
		//原价不sendclick事件
	}
}
