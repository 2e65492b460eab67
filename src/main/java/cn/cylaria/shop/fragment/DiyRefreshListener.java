package cn.cylaria.shop.fragment;

import android.widget.ScrollView;

/**
 * Pull-to-refresh callback for FragmentDiy. It calls refreshView.d() before requesting the data
 * again.
 */
class DiyRefreshListener implements com.handmark.pulltorefresh.library.l<ScrollView> {
	final FragmentDiy owner;

	DiyRefreshListener(FragmentDiy ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void a(com.handmark.pulltorefresh.library.d<ScrollView> pullToRefreshBase) {
		owner.pullRefresh.d();
		owner.requestData();
	}
}
