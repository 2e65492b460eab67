/*
 * Opens the second Cates element's URL (index 1) via FragmentHomePage.openUrl; with fewer than two
 * elements the click is ignored, and elements must be Cates.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Cates;

import java.util.List;

class HomeCatesSecondItemClickListener implements View.OnClickListener{
	
	private final List cates;
	final FragmentHomePage page;
	
	HomeCatesSecondItemClickListener(FragmentHomePage fragment,List list)
	{
		page=fragment;
		cates = list;
	}
	
	@Override
	public void onClick(View v) {
		if (cates.size() > 1) {
			page.openUrl(((Cates) cates.get(1)).getUrl());
		}
	}
}
