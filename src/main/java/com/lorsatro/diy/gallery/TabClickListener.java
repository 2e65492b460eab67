/*
 * Switches tabs: a click on another tab hides the old TabItem, moves the selection and shows the
 * new one. Clicking the already selected tab does nothing.
 */
package com.lorsatro.diy.gallery;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	final GalleryTabBar tabBar;
	TabClickListener(GalleryTabBar tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public void onClick(View view) {
		if (view != tabBar.selectedTab) {
			tabBar.tabMap.get(tabBar.selectedTab).hide();
			tabBar.selectedTab.setSelected(false);
			tabBar.selectedTab = view;
			tabBar.selectedTab.setSelected(true);
			tabBar.tabMap.get(tabBar.selectedTab).show();
		}
	}
}
