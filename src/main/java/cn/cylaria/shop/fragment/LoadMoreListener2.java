/*
 * Shows the pagination footer and loads SearchResultFragment's page at its current offset, going
 * through the static requestPage since loadPage is private.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

class LoadMoreListener2 implements com.c.a.a.a.q {

	final SearchResultFragment owner;
	
	LoadMoreListener2(SearchResultFragment fragment) {
		owner = fragment;
	}

	@Override
	public void a() {
		owner.refreshList.getRefreshableView().setFooterViewVisible(View.VISIBLE);
		SearchResultFragment.requestPage(owner, owner.keyword, owner.searchType);
	}
}
