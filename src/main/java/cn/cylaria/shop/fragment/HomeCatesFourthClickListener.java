/*
 * Opens the URL of the fourth Cates (index 3) through FragmentHomePage.openUrl; lists of three or
 * fewer make a click do nothing.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Cates;

import java.util.List;

class HomeCatesFourthClickListener implements View.OnClickListener{
	
	private final List cates;
	final FragmentHomePage page;

	HomeCatesFourthClickListener(FragmentHomePage fragmentHomePage,List list)
	{
		page=fragmentHomePage;
		cates = list;
	}
	@Override
	public void onClick(View v) {
		if (cates.size() > 3) {
			page.openUrl(((Cates) cates.get(3)).getUrl());
		}
	}
}
