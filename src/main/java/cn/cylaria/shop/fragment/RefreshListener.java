package cn.cylaria.shop.fragment;

class RefreshListener implements com.handmark.pulltorefresh.library.l<com.c.a.a.a.e> {

	final SearchResultFragment owner;
	
	RefreshListener(SearchResultFragment fragment) {
		owner = fragment;
	}

	@Override
	public void a(com.handmark.pulltorefresh.library.d<com.c.a.a.a.e> refreshView) {
		// Resetting offset makes onSuccess clear old goods and restart from the first page.
		owner.offset = 0;
		SearchResultFragment.requestPage(owner, owner.keyword, owner.searchType);
	}
}
