/*
 * Pull-to-refresh handler for the home page scroll view. It ends the refresh indicator at once.
 * Only when the content is scrolled to the very top does it reset paging to offset 0 with hasMore
 * true and reload data from the start.
 */
package cn.cylaria.shop.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class PullRefreshListener implements OnRefreshListener<ScrollView> {
	final FragmentHomePage page;

	PullRefreshListener(FragmentHomePage fragmenthomepage) {
		page = fragmenthomepage;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> d) {
		page.firstLoad = true;
		// The scroll position is read before scrollView.onRefreshComplete() runs.
		int scroll_y = ((ScrollView) page.scrollView.getRefreshableView()).getScrollY();
		page.scrollView.onRefreshComplete();
		// Any scroll above 0 skips the reload. firstLoad is still set true in every case.
		if (scroll_y == 0) {
			page.scrollView.setMode(Mode.PULL_FROM_START);
			page.hasMore = true;
			page.pageOffset = 0;
			page.loadData();
		}
	}
}
