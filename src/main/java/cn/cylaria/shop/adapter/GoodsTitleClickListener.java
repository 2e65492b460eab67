/*
 * Title click listener that captures one goods item and passes it to the adapter's openGoods, the
 * same as a picture click.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

import cn.cylaria.dg.api.javabeans.CheapGoods;

class GoodsTitleClickListener implements View.OnClickListener {
	final CheapGoodsAdapter adapter;
	private final CheapGoods goods;

	GoodsTitleClickListener(CheapGoodsAdapter adapter, CheapGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		adapter.openGoods(goods);
	}
}
