/*
 * Opens the URL of the first Cates element via FragmentHomePage.openUrl; an empty list ignores the
 * click, and elements are cast to Cates.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Cates;

import java.util.List;

class HomeCatesFirstItemClickListener implements View.OnClickListener{
	
	private final List cates;
	final FragmentHomePage page;
	
	HomeCatesFirstItemClickListener(FragmentHomePage fragment,List list)
	{
		page=fragment;
		cates = list;
	}
	@Override
	public void onClick(View v) {
		if (cates.size() > 0) {
			page.openUrl(((Cates) cates.get(0)).getUrl());
		}
	}
}
