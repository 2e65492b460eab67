/*
 * Opens the URL of the first Cates in the list through FragmentHomePage.openUrl; with an empty
 * list a click does nothing, and the elements must be Cates.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Cates;

import java.util.List;

class HomeCatesFirstClickListener implements View.OnClickListener{

	private final List cates;
	final FragmentHomePage page;
	HomeCatesFirstClickListener(FragmentHomePage fragmentHomePage,List list)
	{
		page = fragmentHomePage;
		cates = list;
	}
	
	@Override
	public void onClick(View v) {
		if (cates.size() > 0) {
			page.openUrl(((Cates) cates.get(0)).getUrl());
		}
	}
}
