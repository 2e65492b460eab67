/*
 * Dismisses the main screen's first guide overlay and records that guide as done, then shows an
 * update dialog or loads the home tab.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.shop.fragment.FragmentHomePage;
import cn.cylaria.dg.util.UpdateChecker;

class MainDismissClickListener implements View.OnClickListener {

    /** 主界面 */
    final MainActivity activity;

    MainDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View overlay) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(overlay);
        // Clearing popupViewFirst drops the activity's reference to the removed overlay.
        activity.popupViewFirst = null;
        AppPreferences.getInstanceFromApp().setMainActivityGuideDone();
        // The dialog appears only when a new version is flagged and client data exists; otherwise
        // the fragment at index 0 loads.
        if (AppPreferences.getInstanceFromApp().isNewVer() && AppPreferences.peekInstance().getLatestClientData() != null) {
            UpdateChecker checker = new UpdateChecker(activity, activity);
            checker.showUpdateDialog(AppPreferences.peekInstance().getLatestClientData());
        } else {
            ((FragmentHomePage) activity.tabFragments[0]).loadOnVisible();
        }
    }
}
