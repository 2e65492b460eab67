/*
 * Tapping the footer calls XListView.startLoadMore, as a long enough upward pull does.
 */
package cn.cylaria.dg.xlistview;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

	final XListView xListView;

	FooterClickListener(XListView xListView) {
		this.xListView = xListView;
	}

	@Override
	public void onClick(View view) {
		this.xListView.startLoadMore();
	}
}
