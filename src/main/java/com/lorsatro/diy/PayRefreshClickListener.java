/*
 * Click handler on PayActivity whose only action is to call openCoupons.
 */
package com.lorsatro.diy;

import android.view.View;

class PayRefreshClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayRefreshClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openCoupons();
    }
}
