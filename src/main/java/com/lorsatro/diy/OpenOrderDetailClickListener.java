/*
 * Opens OrderDetailActivity from the payment success screen with a plain intent carrying no
 * extras.
 */
package com.lorsatro.diy;

import android.content.Intent;
import android.view.View;

class OpenOrderDetailClickListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    OpenOrderDetailClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, OrderDetailActivity.class);
        this.activity.startActivity(intent);
    }
}
