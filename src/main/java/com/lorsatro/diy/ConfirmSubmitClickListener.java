/*
 * Gates submission on ConfirmOrderActivity.hasAddress: with an address the order is submitted;
 * otherwise the address-required message is shown and nothing is sent.
 */
package com.lorsatro.diy;

import android.view.View;

class ConfirmSubmitClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmSubmitClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.hasAddress) {
            this.activity.submitOrder();
        }
        else {
            this.activity.showMessage(R.string.msg_address_required);
        }
    }
}
