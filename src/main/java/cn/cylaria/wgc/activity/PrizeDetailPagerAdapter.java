/*
 * Serves the prize detail pager from a fragment list given at construction, and treats a null list
 * as zero pages.
 */
package cn.cylaria.wgc.activity;

import android.view.ViewGroup;

import java.util.List;

class PrizeDetailPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final PrizeDetailActivity activity;

    private List<android.support.v4.app.Fragment> fragments;

    public PrizeDetailPagerAdapter(PrizeDetailActivity activity, android.support.v4.app.FragmentManager fm, List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // A null or empty list yields null; otherwise the position indexes the list directly.
        return (fragments == null || fragments.size() == 0) ? null : fragments.get(position);
    }

    /**
     * Empty body: the superclass's destroyItem is skipped, so fragments stay attached when their
     * page leaves range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
