/*
 * On a pull-to-refresh, resets SearchResultFragment's offset to 0 and reloads through requestPage,
 * so onSuccess replaces the grid with the first page.
 */
package cn.cylaria.shop.fragment;

class RefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<com.c.a.a.a.e> {

	final SearchResultFragment owner;
	
	RefreshListener(SearchResultFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<com.c.a.a.a.e> refreshView) {
		owner.offset = 0;
		SearchResultFragment.requestPage(owner, owner.keyword, owner.searchType);
	}
}
