/*
 * Back button of the express detail screen; it finishes ExpressDetailActivity.
 */
package com.lorsatro.diy;

import android.view.View;

class ExpressBackClickListener implements View.OnClickListener {
    final ExpressDetailActivity activity;

    ExpressBackClickListener(ExpressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
