/*
 * Opens the second tile's goods: passes element 1 of the String array at index 1 of the captured
 * list to openGoodsDetail.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

import java.util.List;

class SpecialGoodsClickListener2 implements View.OnClickListener {
	final SpecialInfoAdapter adapter;
	private final List goodsList;

	SpecialGoodsClickListener2(SpecialInfoAdapter adapter, List goodsList) {
		this.adapter = adapter;
		this.goodsList = goodsList;
	}

	@Override
	public void onClick(View v) {
		adapter.openGoodsDetail(((String[]) goodsList.get(1))[1]);
	}
}
