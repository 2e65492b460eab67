/*
 * Serves GoodsListActivity's pre-built fragments to a FragmentPagerAdapter, taking the page count
 * from cates and each tab title from its cate name.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

/** 页签元素定义 */
class GoodsListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /** 商品列表 */
    final GoodsListActivity activity;

    public GoodsListPagerAdapter(GoodsListActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int i) {
        return activity.fragments.get(i);
    }

    @Override
    public int getCount() {
        // The count comes from cates while getItem reads fragments, so both lists must be the same
        // size.
        return activity.cates.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no fragment list, or zero or one fragment, the single tab is titled "全部" instead of
        // a cate name.
        if (null == activity.fragments || activity.fragments.size() == 1 || activity.fragments.size() == 0) {
            return "全部";
        }
        return activity.cates.get(position).getCname();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }
}
