/*
 * Click handler for PayActivity's Alipay WAP option; it hands the payment off to payOrderWap.
 */
package com.lorsatro.diy;

import android.view.View;

class AlipayWapClickListener implements View.OnClickListener {
    final PayActivity activity;

    AlipayWapClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Records the channel as "alipay_wap" before calling payOrderWap.
        this.activity.remark = "alipay_wap";
        this.activity.payOrderWap();
    }
}
