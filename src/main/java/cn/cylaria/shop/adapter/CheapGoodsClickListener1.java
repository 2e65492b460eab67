/*
 * Click listener that hands its captured CheapGoods to the adapter's onGoodsClick; getView
 * attaches one to each card's picture.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

import cn.cylaria.dg.api.javabeans.CheapGoods;

class CheapGoodsClickListener1 implements View.OnClickListener {
	final CheapGoodsAdapter2 adapter;
	private final CheapGoods goods;

	CheapGoodsClickListener1(CheapGoodsAdapter2 adapter, CheapGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View paramView) {
		adapter.onGoodsClick(goods);
	}
}
