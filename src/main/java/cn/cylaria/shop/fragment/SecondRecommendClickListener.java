/*
 * Opens the URL of the second Recommend in the given list. Fewer than two items make the click do
 * nothing.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Recommend;

import java.util.List;

class SecondRecommendClickListener implements View.OnClickListener {
	private final List items;
	final FragmentHomePage owner;

	SecondRecommendClickListener(FragmentHomePage ownerxx, List list) {
		this.owner = ownerxx;
		this.items = list;
	}

	@Override
	public void onClick(View view) {
		if (items.size() > 1) {
			owner.openUrl(((Recommend) items.get(1)).getUrl());
		}
	}
}
