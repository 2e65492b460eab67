/*
 * Opens the URL of the fourth Recommend (index 3) through FragmentHomePage.openUrl; lists of three
 * or fewer make a click do nothing, and elements must be Recommend.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Recommend;

import java.util.List;

class HomeRecommendClickListener implements View.OnClickListener {

	private final List recommends;
	final FragmentHomePage page;
	
	HomeRecommendClickListener(FragmentHomePage fragmentHomePage,List list) {
		page=fragmentHomePage;
		recommends = list;
	}

	@Override
	public void onClick(View view) {
		if (recommends.size() > 3) {
			page.openUrl(((Recommend) recommends.get(3)).getUrl());
		}
	}
}
