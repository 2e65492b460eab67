/*
 * Opens the third Cates element's URL (index 2) via FragmentHomePage.openUrl; with fewer than
 * three elements the click is ignored.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Cates;

import java.util.List;

class HomeCatesThirdItemClickListener implements View.OnClickListener{
	
	private final List cates;
	final FragmentHomePage page;
	
	HomeCatesThirdItemClickListener(FragmentHomePage fragment,List list)
	{
		page=fragment;
		cates=list;
	}
	@Override
	public void onClick(View v) {
		if (cates.size() > 2) {
			page.openUrl(((Cates) cates.get(2)).getUrl());
		}
	}
}
