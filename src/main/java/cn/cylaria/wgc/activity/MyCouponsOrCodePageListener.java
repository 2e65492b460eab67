/*
 * Refreshes the page chosen at a given tab index and records that index in the static tabIndex.
 */
package cn.cylaria.wgc.activity;

import cn.cylaria.shop.fragment.CouponsCodeFragment;
import cn.cylaria.shop.fragment.CouponsFragment;

class MyCouponsOrCodePageListener implements com.viewpagerindicator.h {

    final MyCouponsOrCodeActivity activity;

    MyCouponsOrCodePageListener(MyCouponsOrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int index) {
        // Index 0 reloads the coupon list; index 1 makes the code page add an empty entry if it
        // has none; other indexes only update tabIndex.
        if (index == 0) {
            ((CouponsFragment) activity.fragments.get(0)).loadCoupons();
        } else if (index == 1) {
            ((CouponsCodeFragment) activity.fragments.get(1)).addEmptyCodeIfNone();
        }

        MyCouponsOrCodeActivity.tabIndex = index;
    }

}
