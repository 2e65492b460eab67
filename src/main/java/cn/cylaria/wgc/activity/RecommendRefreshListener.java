/*
 * Pull-to-refresh reloads the recommendations from the start. offset is reset to 0 and loadMore to
 * false before loadGoods is called. onRefreshComplete is called as soon as loadGoods returns.
 */
package cn.cylaria.wgc.activity;

import com.c.a.a.a.e;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class RecommendRefreshListener implements OnRefreshListener<e> {
	final RecommendActivity activity;

	RecommendRefreshListener(RecommendActivity activity) {
		this.activity = activity;
	}

	/**
	 * 下拉刷新事件
	 */
	@Override
	public void onRefresh(PullToRefreshBase<e> refreshView) {
		activity.offset = 0;
		activity.loadMore = false;
		activity.loadGoods();
		activity.goodsGrid.onRefreshComplete();
	}
}
