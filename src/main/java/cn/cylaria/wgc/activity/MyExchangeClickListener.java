/*
 * Serves one button for two jobs on the exchange list, chosen by the activity's loadFailed flag:
 * retry the load, or leave the flow.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;

class MyExchangeClickListener implements View.OnClickListener {

    final MyExchangeActivity activity;

    MyExchangeClickListener(MyExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // After a failed load, the list reloads from offset 0.
        if (activity.loadFailed) {
            activity.pageOffset = 0;
            activity.requestExchanges();
        } else {
            // The refresh flag is raised before the tracked activities are finished, so any later
            // reader of exchangeRefreshNeeded sees true.
            AppFlags.exchangeRefreshNeeded = true;
            AppPreferences.getInstanceFromApp().finishActivities();
        }
    }

}
