/*
 * Opens the URL of the third Seckill in the given list. Fewer than three items make the click do
 * nothing.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Seckill;

import java.util.List;

class ThirdSeckillClickListener implements View.OnClickListener {
	private final List items;
	final FragmentHomePage owner;

	ThirdSeckillClickListener(FragmentHomePage ownerxx, List list) {
		this.owner = ownerxx;
		this.items = list;
	}

	@Override
	public void onClick(View view) {
		if (items.size() > 2) {
			owner.openUrl(((Seckill) items.get(2)).getUrl());
		}
	}
}
