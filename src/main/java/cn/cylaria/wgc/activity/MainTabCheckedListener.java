/*
 * Switches MainActivity's five tab fragments when a radio tab is chosen and reports the choice as
 * an event. Each change builds one transaction that hides every fragment; the matching case then
 * shows and commits one and triggers that tab's refresh or load. The score store and DIY tabs may
 * also lay guide overlays over the content view, and their click listeners remove those overlays
 * and clear the popup fields. Event id "0" marks an unhandled tab and suppresses the report.
 */
package cn.cylaria.wgc.activity;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.shop.fragment.FragmentDiy;
import cn.cylaria.shop.fragment.FragmentExclusiveDiscount;
import cn.cylaria.shop.fragment.FragmentHomePage;
import cn.cylaria.shop.fragment.FragmentMe;

/** 初始化页签，处理页签选择响应 */
class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /** 主界面 */
    final MainActivity activity;

    MainTabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each change first applies hide to all five tab fragments, then the chosen case applies show to
        // one. Indexes must keep this order: 0 home, 1 exclusive, 2 score store, 3 DIY, 4 me.
        activity.fragmentTransaction = activity.fragmentManager.beginTransaction().hide(activity.tabFragments[0])
                .hide(activity.tabFragments[1]).hide(activity.tabFragments[2])
                .hide(activity.tabFragments[3]).hide(activity.tabFragments[4]);
        ((RadioButton) activity.findViewById(checkedId)).setChecked(true);

        // These defaults survive only when checkedId matches no case, which makes the check below
        // skip the report.
        String eventId = "0";
        String eventLabel = "null";
        switch (checkedId) {
        // 选择【首页】
        case R.id.tab_button_wanguo:
            activity.fragmentTransaction.show(activity.tabFragments[0]).commit();
            ((FragmentHomePage) activity.tabFragments[0]).refreshData();
            eventId = "101";
            eventLabel = activity.getString(R.string.main_page_tab_home);
            break;

        case R.id.tab_button_discount:
            activity.fragmentTransaction.show(activity.tabFragments[1]).commit();
            ((FragmentExclusiveDiscount) activity.tabFragments[1]).loadTags();
            eventId = "107";
            eventLabel = activity.getString(R.string.main_page_tab_exclusive_discount);
            // Visiting the exclusive tab clears its stored flag and hides its badge icon.
            AppPreferences.getInstanceFromApp().clearExclusive();
            activity.exclusiveBadgeIcon.setVisibility(View.INVISIBLE);
            break;

        case R.id.tab_button_member:
            activity.fragmentTransaction.show(activity.tabFragments[2]).commit();
            eventId = "108";
            eventLabel = activity.getString(R.string.main_page_tab_score_store);
            // 确保切换到【积分商城】后，关闭角标提示
            AppPreferences.getInstanceFromApp().clearPinkage();
            // With the guide pending, two overlays are stacked: popupViewSecond showing
            // tabIconSelectedA, then popupViewFirst with tabIconNormalB on top, because it is
            // added last. Each removes itself on click, but only the second one's listener marks
            // the guide done.
            if (AppPreferences.peekInstance().getScoreStoreGuide() == AppFlags.SCORE_STORE_GUIDE_PENDING) {
                // 信息表展示
                activity.popupViewSecond = LayoutInflater.from(activity).inflate(R.layout.overlay_popup,
                        (ViewGroup) activity.findViewById(android.R.id.content), false);
                ((ImageView) activity.popupViewSecond.findViewById(R.id.img)).setBackgroundResource(activity.tabIconSelectedA);
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(activity.popupViewSecond);
                activity.popupViewSecond.setOnClickListener(new MainPromoDismissClickListener(this));
                // 当前按钮
                activity.popupViewFirst = LayoutInflater.from(activity).inflate(R.layout.overlay_popup,
                        (ViewGroup) activity.findViewById(android.R.id.content), false);
                ((ImageView) activity.popupViewFirst.findViewById(R.id.img)).setBackgroundResource(activity.tabIconNormalB);
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(activity.popupViewFirst);
                activity.popupViewFirst.setOnClickListener(new MainOverlayDismissListener(this));
                eventId = "108";
            }
            break;

        // 选择【DIY】
        case R.id.tab_button_customized:
            // The DIY fragment loads before the guide check, so content is requested even while
            // the overlay covers it.
            activity.fragmentTransaction.show(activity.tabFragments[3]).commit();
            ((FragmentDiy) activity.tabFragments[3]).loadIfNeeded();
            eventId = "106";
            eventLabel = activity.getString(R.string.main_page_tab_diy);
            // 尚未看过【DIY】引导时显示引导
            if (AppPreferences.peekInstance().getMainDiyGuide() == AppFlags.DIY_GUIDE_PENDING && Build.VERSION.SDK_INT >= 14) {
                activity.popupViewFirst = LayoutInflater.from(activity).inflate(R.layout.overlay_popup,
                        (ViewGroup) activity.findViewById(android.R.id.content), false);
                ((ImageView) activity.popupViewFirst.findViewById(R.id.img)).setBackgroundResource(activity.tabIconSelectedB);
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(activity.popupViewFirst);
                activity.popupViewFirst.setOnClickListener(new MainDiyOverlayClickListener(this));
                eventId = "106";
            }
            break;

        // 选择【我的】
        case R.id.rb_me:
            // The me tab refreshes user info each time it is chosen.
            activity.fragmentTransaction.show(activity.tabFragments[4]).commit();
            ((FragmentMe) activity.tabFragments[4]).refreshUserInfo();
            eventId = "104";
            eventLabel = activity.getString(R.string.main_page_tab_me);
            break;

        default:
            break;
        }
        // Each handled tab passes its id, label and 1 to com.b.b.f.a; an unmatched id passes
        // nothing.
        if (!eventId.equals("0")) {
            com.b.b.f.a(activity.getApplicationContext(), eventId, eventLabel, 1);
        }
    }
}
