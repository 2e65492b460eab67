package cn.cylaria.shop.fragment;

import android.widget.ScrollView;

/**
 * Pull-to-refresh callback for FragmentDiy. It calls refreshView.onRefreshComplete() before requesting the data
 * again.
 */
class DiyRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ScrollView> {
	final FragmentDiy owner;

	DiyRefreshListener(FragmentDiy ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshBase) {
		owner.pullRefresh.onRefreshComplete();
		owner.requestData();
	}
}
