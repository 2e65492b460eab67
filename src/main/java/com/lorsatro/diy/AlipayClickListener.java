/*
 * Stores "alipay" in PayActivity's remark before confirmOrder is called, so the channel is set
 * first.
 */
package com.lorsatro.diy;

import android.view.View;

class AlipayClickListener implements View.OnClickListener {
    final PayActivity activity;

    AlipayClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.remark = "alipay";
        this.activity.confirmOrder();
    }
}
