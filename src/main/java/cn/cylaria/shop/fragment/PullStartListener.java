/*
 * Sets the owning ScoreFragment's autoRefresh flag whenever the library calls a() on this
 * listener.
 */
package cn.cylaria.shop.fragment;

import android.widget.ScrollView;

class PullStartListener implements com.handmark.pulltorefresh.library.j<ScrollView> {

	final ScoreFragment owner;

	PullStartListener(ScoreFragment fragment) {
		owner = fragment;
	}

	@Override
	public void a() {
		owner.autoRefresh = true;
	}
}
