/*
 * Listener for the home page's pull-to-refresh view. Its single callback sets firstLoad to true.
 */
package cn.cylaria.shop.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.j;

class PullStateListener implements j<ScrollView> {
	final FragmentHomePage page;

	PullStateListener(FragmentHomePage fragmenthomepage) {
		page = fragmenthomepage;
	}

	@Override
	public void a() {
		page.firstLoad = true;
	}
}
