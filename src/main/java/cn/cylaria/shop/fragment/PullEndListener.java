/*
 * When the last item of the ScoreFragment list shows, clears autoRefresh and loads more boutique
 * apps only if paging has started, more remain and loaded is true.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

class PullEndListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

	final ScoreFragment owner;
	
	PullEndListener(ScoreFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onLastItemVisible() {
		owner.autoRefresh = false;
		if (owner.pageOffset != 0 && owner.hasMore && owner.loaded) {
			// loaded is cleared before the request, so further end events are ignored until it is
			// set true again.
			owner.loaded = false;
			owner.loadMoreLayout.setVisibility(View.VISIBLE);
			owner.loadBoutiqueApps();
		}
	}
}
