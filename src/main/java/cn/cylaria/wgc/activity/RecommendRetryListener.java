package cn.cylaria.wgc.activity;

import android.view.View;

import com.c.a.a.a.e;

/**
 * A retry click is handed to the refreshable view.
 */
class RecommendRetryListener implements View.OnClickListener {
	final RecommendActivity activity;

	RecommendRetryListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((e) activity.goodsGrid.getRefreshableView()).b();
	}
}
