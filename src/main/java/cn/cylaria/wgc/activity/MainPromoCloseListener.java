/*
 * Removes a clicked overlay from MainActivity's content view, clears popupViewSecond and records
 * the score store guide as done.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.app.AppPreferences;

/** 积分商城指引 */
class MainPromoCloseListener implements View.OnClickListener {

    /** 主界面 */
    final MainActivity activity;

    MainPromoCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View overlay) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(overlay);
        activity.popupViewSecond = null;
        AppPreferences.getInstanceFromApp().setScoreStoreGuideDone();
    }
}
