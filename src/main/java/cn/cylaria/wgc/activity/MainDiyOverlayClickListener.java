/*
 * Removes the DIY guide overlay laid down by MainTabCheckedListener, marks the DIY guide as seen,
 * and asks the DIY fragment to load if needed.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.shop.fragment.FragmentDiy;

/** DIY引导：我的DIY */
class MainDiyOverlayClickListener implements View.OnClickListener {

    /** 页签选择监听 */
    final MainTabCheckedListener tabListener;

    MainDiyOverlayClickListener(MainTabCheckedListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void onClick(View overlay) {
        ((ViewGroup) tabListener.activity.findViewById(android.R.id.content)).removeView(overlay);
        // Clears popupViewFirst so the activity no longer refers to the removed overlay.
        tabListener.activity.popupViewFirst = null;

        // 设置缓存中用户已知晓【DIY】
        AppPreferences.peekInstance().setMainDiyGuideDone();
        ((FragmentDiy) tabListener.activity.tabFragments[3]).loadIfNeeded();
    }
}
