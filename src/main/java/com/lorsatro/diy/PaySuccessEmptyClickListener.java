/*
 * Click listener for PaySuccessActivity whose onClick has no body, so clicks on it have no effect.
 */
package com.lorsatro.diy;

import android.view.View;

class PaySuccessEmptyClickListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    PaySuccessEmptyClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
