/*
 * Callback a() asks RecommendActivity for more goods. It shows the grid footer, sets loadMore and
 * calls loadGoods, but only when the offset is nonzero. At offset 0 it does nothing.
 */
package cn.cylaria.wgc.activity;

import com.c.a.a.a.q;

class RecommendLoadMoreListener implements q {
	final RecommendActivity activity;

	RecommendLoadMoreListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		if (activity.offset != 0) {
			activity.goodsGrid.getRefreshableView().setFooterViewVisible(0);
			activity.loadMore = true;
			activity.loadGoods();
		}
	}
}
