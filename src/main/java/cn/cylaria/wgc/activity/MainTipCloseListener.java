/*
 * Removes a clicked overlay from MainActivity's content view and clears popupViewFirst without
 * recording any guide preference.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.view.ViewGroup;

/** 积分商城指引 */
class MainTipCloseListener implements View.OnClickListener {

    /** 主界面 */
    final MainActivity activity;

    MainTipCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View overlay) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(overlay);
        activity.popupViewFirst = null;
    }
}
