/*
 * Opens the URL of the first Seckill in the given list. An empty list makes the click do nothing.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Seckill;

import java.util.List;

class FirstSeckillClickListener implements View.OnClickListener {
	private final List items;
	final FragmentHomePage owner;

	FirstSeckillClickListener(FragmentHomePage ownerxx, List list) {
		this.owner = ownerxx;
		this.items = list;
	}

	@Override
	public void onClick(View view) {
		if (items.size() > 0) {
			owner.openUrl(((Seckill) items.get(0)).getUrl());
		}
	}
}
