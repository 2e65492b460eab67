/*
 * Click handler on the payment success screen that only asks the AppPreferences singleton to
 * finish the activities it tracks.
 */
package com.lorsatro.diy;

import android.view.View;

import cn.cylaria.app.AppPreferences;

class PaySuccessServiceClickListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    PaySuccessServiceClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppPreferences.peekInstance().finishActivities();
    }
}
