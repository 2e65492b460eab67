/*
 * Backs the goods-list pager with the activity's fragments, one page per entry in catesList, and
 * titles each tab with its category name.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class ModelGoodsListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final ModelGoodsListActivity activity;

    public ModelGoodsListPagerAdapter(ModelGoodsListActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.catesList.size();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return this.activity.fragments.get(position);
    }

    /**
     * With an empty body the superclass's destroyItem never runs, so a page scrolled out of range
     * keeps its fragment.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no fragment list, no fragments or exactly one, the single tab gets the fixed title
        // "全部" instead of a category name.
        if (this.activity.fragments != null && this.activity.fragments.size() != 1 && this.activity.fragments.size() != 0) {
            return this.activity.catesList.get(position).getCname();
        } else {
            return "全部";
        }

    }

}
