/*
 * Click on a goods image: asks the owning adapter to open the detail page for the bound goods id.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

import cn.cylaria.dg.api.javabeans.AdaptedData;

class GoodsImageClickListener implements View.OnClickListener {
	final GoodsAdapter owner;
	private final AdaptedData goods;
	
	GoodsImageClickListener(GoodsAdapter adapter, AdaptedData d){
		owner = adapter;
		goods = d;
	}
	
	@Override
	public void onClick(View v) {
		owner.openGoodsDetail(goods.getGoods_id());
	}
}
