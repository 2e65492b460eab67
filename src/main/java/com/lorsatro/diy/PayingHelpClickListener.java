/*
 * Opens customer service from PayingActivity; unlike the other help buttons here, it passes the
 * activity itself as the context.
 */
package com.lorsatro.diy;

import android.view.View;

import com.lorsatro.diy.util.MiscUtil;

class PayingHelpClickListener implements View.OnClickListener {
    final PayingActivity activity;

    PayingHelpClickListener(PayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MiscUtil.openClientService(this.activity);
    }

}
