/*
 * Shows the pagination footer, counts one more request and loads ProductListFragment's next page
 * with its stored keyword, sort key and type.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

class ProductLoadMoreListener implements com.c.a.a.a.q {

	final ProductListFragment owner;
	
	ProductLoadMoreListener(ProductListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void a() {
		owner.refreshList.getRefreshableView().setFooterViewVisible(View.VISIBLE);
		owner.requestCount++;
		owner.loadPage(owner.keyword, owner.sortKey, owner.searchType);
	}
}
