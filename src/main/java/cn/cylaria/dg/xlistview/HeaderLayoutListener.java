/*
 * Records the laid-out height of XListView's header content as the pull-to-refresh threshold, then
 * unregisters itself so the measurement is taken once, after the first layout.
 */
package cn.cylaria.dg.xlistview;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView xListView;

	HeaderLayoutListener(XListView xListView) {
		this.xListView = xListView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		this.xListView.headerHeight = this.xListView.headerContent.getHeight();
		this.xListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
