/*
 * Shows the pagination footer and loads CategoryListFragment's page at its current offset with the
 * stored keyword and type.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

class CategoryLoadMoreListener implements com.c.a.a.a.q {

	final CategoryListFragment owner;
	
	CategoryLoadMoreListener(CategoryListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void a() {
		owner.refreshList.getRefreshableView().setFooterViewVisible(View.VISIBLE);
		owner.loadPage(owner.keyword, owner.searchType);
	}
}
