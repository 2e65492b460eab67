/*
 * Pager adapter that serves a fixed list of fragments by position. It reports a count of 0 for a
 * null list and returns null from getItem when the list is null or empty.
 */
package cn.cylaria.shop.adapter;

import android.view.ViewGroup;

import java.util.List;

public class FragmentListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private List<android.support.v4.app.Fragment> fragments;

	public FragmentListPagerAdapter(android.support.v4.app.FragmentManager fm, List<android.support.v4.app.Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public android.support.v4.app.Fragment getItem(int position) {
		if (fragments != null && fragments.size() != 0) {
			return fragments.get(position);
		} else {
			return null;
		}
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	/**
	 * The body is empty, so the superclass detach is skipped and pages scrolled away keep their
	 * fragments attached.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
}
