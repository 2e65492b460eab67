/*
 * Opens customer service through MiscUtil.openClientService, passing the application context
 * rather than the activity itself.
 */
package com.lorsatro.diy;

import android.view.View;

import com.lorsatro.diy.util.MiscUtil;

class ConfirmHelpClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmHelpClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MiscUtil.openClientService(this.activity.getApplicationContext());
    }

}
