/*
 * Click listener whose onClick does nothing, so clicks on the view it is attached to have no
 * effect.
 */
package com.lorsatro.diy;

import android.view.View;

class ConfirmEmptyClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmEmptyClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
