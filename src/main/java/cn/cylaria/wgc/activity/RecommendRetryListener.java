/*
 * Any click calls b() on the refreshable view of RecommendActivity's goods grid.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class RecommendRetryListener implements View.OnClickListener {
	final RecommendActivity activity;

	RecommendRetryListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goodsGrid.getRefreshableView().b();
	}
}
