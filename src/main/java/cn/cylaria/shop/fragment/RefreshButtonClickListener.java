/*
 * Calls b() on the search result grid's refreshable view when the more button is clicked.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

class RefreshButtonClickListener implements View.OnClickListener {

	final SearchResultFragment owner;
	
	RefreshButtonClickListener(SearchResultFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.refreshList.getRefreshableView().b();
	}
}
