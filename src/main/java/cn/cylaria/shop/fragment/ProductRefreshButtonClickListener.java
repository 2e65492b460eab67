/*
 * Calls b() on the product grid's refreshable view when the more button is clicked.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

class ProductRefreshButtonClickListener implements View.OnClickListener {

	final ProductListFragment owner;
	
	ProductRefreshButtonClickListener(ProductListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.refreshList.getRefreshableView().b();
	}
}
