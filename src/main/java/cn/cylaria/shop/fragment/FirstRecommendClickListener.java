/*
 * Opens the URL of the first Recommend in the given list. An empty list makes the click do
 * nothing.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Recommend;

import java.util.List;

class FirstRecommendClickListener implements View.OnClickListener {
	private final List items;
	final FragmentHomePage owner;

	FirstRecommendClickListener(FragmentHomePage ownerxx, List list) {
		this.owner = ownerxx;
		this.items = list;
	}

	@Override
	public void onClick(View view) {
		if (items.size() > 0) {
			owner.openUrl(((Recommend) items.get(0)).getUrl());
		}
	}
}
