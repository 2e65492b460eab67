/*
 * Starts PayPal checkout for PayActivity's order. It sets remark to "paypal", then passes
 * getPrice_pay in HKD with the product name string and the order number.
 */
package com.lorsatro.diy;

import android.view.View;

class PaypalClickListener implements View.OnClickListener {
    final PayActivity activity;

    PaypalClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.remark = "paypal";
        this.activity.startPayPal(this.activity.order.getPrice_pay(), "HKD", this.activity.getString(R.string.product_app),
        this.activity.order.getOrder_no());
    }
}
