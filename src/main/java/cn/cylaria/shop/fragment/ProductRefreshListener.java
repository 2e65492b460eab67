/*
 * On a pull-to-refresh, resets ProductListFragment's offset to 0, counts the request and reloads
 * with the stored keyword, sort key and type.
 */
package cn.cylaria.shop.fragment;

class ProductRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<com.c.a.a.a.e> {

	final ProductListFragment owner;
	
	ProductRefreshListener(ProductListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<com.c.a.a.a.e> refreshView) {
		owner.offset = 0;
		owner.requestCount++;
		owner.loadPage(owner.keyword,owner.sortKey,owner.searchType);
	}
}
