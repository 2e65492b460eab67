package cn.cylaria.wgc.activity;

import com.c.a.a.a.e;
import com.c.a.a.a.q;

class RecommendLoadMoreListener implements q {
	final RecommendActivity activity;

	RecommendLoadMoreListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		// Load-more is ignored while page is 0, the value a pull-to-refresh resets it to.
		if (activity.page != 0) {
			((e) activity.refreshListView.getRefreshableView()).setFooterViewVisible(0);
			activity.loadingMore = true;
			activity.loadData();
		}
	}
}
