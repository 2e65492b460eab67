/*
 * Click listener that captures one goods item and sends it to the adapter's openGoods when
 * clicked.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

import cn.cylaria.dg.api.javabeans.CheapGoods;

class GoodsClickListener implements View.OnClickListener {
	final CheapGoodsAdapter adapter;
	private final CheapGoods goods;

	GoodsClickListener(CheapGoodsAdapter adapter, CheapGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		adapter.openGoods(goods);
	}
}
