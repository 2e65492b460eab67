/*
 * Opens the URL of the second Seckill in the given list. Fewer than two items make the click do
 * nothing.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Seckill;

import java.util.List;

class SecondSeckillClickListener implements View.OnClickListener {
	private final List items;
	final FragmentHomePage owner;

	SecondSeckillClickListener(FragmentHomePage ownerxx, List list) {
		this.owner = ownerxx;
		this.items = list;
	}

	@Override
	public void onClick(View view) {
		if (items.size() > 1) {
			owner.openUrl(((Seckill) items.get(1)).getUrl());
		}
	}
}
