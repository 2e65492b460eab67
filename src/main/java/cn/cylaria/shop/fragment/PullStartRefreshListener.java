/*
 * Loads the next page when the last item becomes visible. This happens only if pageOffset is not
 * 0, more data exists and the previous request has finished. requestDone is cleared first, so
 * repeated callbacks do not start a second request, and the load-more row is then made visible.
 */
package cn.cylaria.shop.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class PullStartRefreshListener implements OnLastItemVisibleListener {
	final FragmentHomePage page;

	PullStartRefreshListener(FragmentHomePage fragmenthomepage) {
		page = fragmenthomepage;
	}

	@Override
	public void onLastItemVisible() {
		page.firstLoad = false;
		if (page.pageOffset != 0 && page.hasMore && page.requestDone) {
			page.requestDone = false;
			page.loadMoreLayout.setVisibility(0);
			page.loadMoreData();
		}
	}
}
