/*
 * Click handler on PayActivity that only asks the AppPreferences singleton to finish the
 * activities it tracks.
 */
package com.lorsatro.diy;

import android.view.View;

import cn.cylaria.app.AppPreferences;

class PayServiceClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayServiceClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppPreferences.peekInstance().finishActivities();
    }
}
