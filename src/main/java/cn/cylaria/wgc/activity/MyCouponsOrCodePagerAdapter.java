/*
 * Feeds the coupons-or-code pager with the activity's fragment list and labels the two tabs from
 * string resources.
 */
package cn.cylaria.wgc.activity;

import android.view.ViewGroup;

import cn.cylaria.app.R;

class MyCouponsOrCodePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final MyCouponsOrCodeActivity activity;

    public MyCouponsOrCodePagerAdapter(MyCouponsOrCodeActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    /**
     * Left empty, so the superclass never removes a fragment when its page leaves range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 have titles; any other position returns null, so a third fragment
        // would get no tab label.
        String title = null;
        if (position == 0) {
            title = activity.getString(R.string.coupons_text);
        } else if (position == 1) {
            title = activity.getString(R.string.coupons_code_text);
        }
        return title;
    }

}
