package cn.cylaria.shop.fragment;

import android.widget.ScrollView;

class ScrollViewPullDownListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ScrollView> {

	final ScoreFragment owner;

	ScrollViewPullDownListener(ScoreFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
		owner.autoRefresh = true;
		// The scroll position is read before onRefreshComplete(); only a pull with the view at the very top resets
		// paging and reloads the first page.
		int y = owner.refreshLayout.getRefreshableView().getScrollY();
		owner.refreshLayout.onRefreshComplete();
		if (y == 0) {
			owner.refreshLayout.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
			owner.hasMore = true;
			owner.pageOffset = 0;
			owner.refreshScore(true);
			owner.loadBoutiqueApps();
		}
	}
}
