/*
 * Opens customer service from PayActivity, passing MiscUtil.openClientService the application
 * context rather than the activity.
 */
package com.lorsatro.diy;

import android.view.View;

import com.lorsatro.diy.util.MiscUtil;

class PayHelpClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayHelpClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MiscUtil.openClientService(this.activity.getApplicationContext());
    }
}
