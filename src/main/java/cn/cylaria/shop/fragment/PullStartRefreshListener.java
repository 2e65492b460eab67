package cn.cylaria.shop.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.i;

class PullStartRefreshListener implements i<ScrollView> {
	final FragmentHomePage page;

	PullStartRefreshListener(FragmentHomePage fragmenthomepage) {
		page = fragmenthomepage;
	}

	@Override
	public void a() {
		page.firstLoad = false;
		// Loads the next page only past the first page, while more data remains and no request is
		// running. Clearing requestDone blocks overlapping loads.
		if (page.pageOffset != 0 && page.hasMore && page.requestDone) {
			page.requestDone = false;
			page.loadMoreLayout.setVisibility(0);
			page.loadMoreData();
		}
	}
}
