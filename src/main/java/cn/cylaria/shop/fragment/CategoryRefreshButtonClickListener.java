/*
 * Calls b() on the category grid's refreshable view when the more button is clicked.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

class CategoryRefreshButtonClickListener implements View.OnClickListener {

	final CategoryListFragment owner;
	
	CategoryRefreshButtonClickListener(CategoryListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.refreshList.getRefreshableView().b();
	}
}
