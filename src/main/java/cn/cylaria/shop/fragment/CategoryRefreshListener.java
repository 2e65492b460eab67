/*
 * On a pull-to-refresh, resets CategoryListFragment's offset to 0 and reloads, so onSuccess clears
 * the grid before showing the first page.
 */
package cn.cylaria.shop.fragment;

class CategoryRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<com.c.a.a.a.e> {

	final CategoryListFragment owner;
	
	CategoryRefreshListener(CategoryListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<com.c.a.a.a.e> refreshView) {
		owner.offset = 0;
		owner.loadPage(owner.keyword,owner.searchType);
	}
}
