/*
 * Opens the fourth Cates element's URL (index 3) via FragmentHomePage.openUrl; with three or fewer
 * elements the click is ignored.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Cates;

import java.util.List;

class HomeCatesFourthItemClickListener implements View.OnClickListener{
	
	private final List cates;
	final FragmentHomePage page;
	
	HomeCatesFourthItemClickListener(FragmentHomePage fragment,List list)
	{
		page=fragment;
		cates=list;
	}

	@Override
	public void onClick(View v) {
		if (cates.size() > 3) {
			page.openUrl(((Cates)cates.get(3)).getUrl());
		}
	}
}
