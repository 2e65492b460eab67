/*
 * Removes the score store guide's first overlay and clears popupViewFirst; unlike the second
 * overlay's listener, it records no preference.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.view.ViewGroup;

/** 积分商城指引 */
class MainOverlayDismissListener implements View.OnClickListener {

    /** 页签选择监听 */
    final MainTabCheckedListener tabListener;

    MainOverlayDismissListener(MainTabCheckedListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void onClick(View overlay) {
        ((ViewGroup) tabListener.activity.findViewById(android.R.id.content)).removeView(overlay);
        tabListener.activity.popupViewFirst = null;
    }
}
