/*
 * Opens the URL of the third Cates (index 2) through FragmentHomePage.openUrl; a list of fewer
 * than three elements makes a click do nothing.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Cates;

import java.util.List;

class HomeCatesThirdClickListener implements View.OnClickListener {
	
	private final List cates;
	final FragmentHomePage page;
	
	HomeCatesThirdClickListener(FragmentHomePage fragmentHomePage,List list)
	{
		page=fragmentHomePage;
		cates = list;
	}

	@Override
	public void onClick(View v) {
		if (cates.size() > 2) {
			page.openUrl(((Cates) cates.get(2)).getUrl());
		}	
	}
}
