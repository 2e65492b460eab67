/*
 * Closes the score store guide's second overlay: removes it, clears popupViewSecond and marks the
 * guide done so it is not shown again.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.app.AppPreferences;

/** 积分商城指引 */
class MainPromoDismissClickListener implements View.OnClickListener {

    /** 页签选择监听 */
    final MainTabCheckedListener tabListener;

    MainPromoDismissClickListener(MainTabCheckedListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void onClick(View overlay) {
        ((ViewGroup) tabListener.activity.findViewById(android.R.id.content)).removeView(overlay);
        // The activity is reached through the tab listener this was created with.
        tabListener.activity.popupViewSecond = null;
        AppPreferences.getInstanceFromApp().setScoreStoreGuideDone();
    }
}
