/*
 * Opens the URL of the third Recommend in the given list. Fewer than three items make the click do
 * nothing.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Recommend;

import java.util.List;

class ThirdRecommendClickListener implements View.OnClickListener {
	private final List items;
	final FragmentHomePage owner;

	ThirdRecommendClickListener(FragmentHomePage ownerxx, List list) {
		this.owner = ownerxx;
		this.items = list;
	}

	@Override
	public void onClick(View view) {
		if (items.size() > 2) {
			owner.openUrl(((Recommend) items.get(2)).getUrl());
		}
	}
}
