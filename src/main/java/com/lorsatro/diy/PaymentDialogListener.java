/*
 * Handles buttons of PayingActivity's dialog. Any click first dismisses loadingDialog. Only the
 * confirm button then cancels the order, using the id and number of the OrderQueryData given at
 * construction.
 */
package com.lorsatro.diy;

import android.view.View;

import cn.cylaria.dg.api.javabeans.OrderQueryData;
import cn.cylaria.shop.widget.DialogClickListener;

class PaymentDialogListener implements DialogClickListener {
    final PayingActivity activity;
    private final Object data;

    PaymentDialogListener(PayingActivity activity, Object obj) {
        this.activity = activity;
        this.data = obj;
    }

    @Override
    public void onButtonClick(View v) {
        this.activity.loadingDialog.dismiss();
        switch (v.getId()) {
            case R.id.btn_alert_confirm:
                PayingActivity.cancelOrder(activity, ((OrderQueryData) data).getOrder_id(), ((OrderQueryData) data).getOrder_no());
                break;
            default:
                break;
        }
    }
}
