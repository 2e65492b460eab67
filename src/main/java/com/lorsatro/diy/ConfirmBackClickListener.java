/*
 * Back button on the order confirmation screen: it finishes ConfirmOrderActivity, returning to the
 * activity beneath it.
 */
package com.lorsatro.diy;

import android.view.View;

class ConfirmBackClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmBackClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
