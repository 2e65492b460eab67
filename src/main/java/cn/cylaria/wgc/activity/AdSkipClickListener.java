/*
 * Skips the ad screen. It records that the ad was shown, then either closes the app when the ad
 * screen runs in exit mode or moves on to MainActivity.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.WgcApp;
import cn.cylaria.dg.util.AppUtils;

class AdSkipClickListener implements View.OnClickListener {

    
    final AdActivity activity;
    
    AdSkipClickListener(final AdActivity act) {
        activity = act;
    }
    
    @Override
    public void onClick(View v) {
        activity.keyPressed = true;
        AppPreferences.getInstanceFromApp().markAdShown();
        // In exit mode a state broadcast with true is sent, and both the app's current activity
        // and this one are finished before garbage collection is requested.
        if (activity.isExit) {
            AppUtils.sendStateBroadcast(activity, true);
            WgcApp.getInstance().getCurrentActivity().finish();
            activity.finish();
            System.gc();
        }
        else {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
    
}
