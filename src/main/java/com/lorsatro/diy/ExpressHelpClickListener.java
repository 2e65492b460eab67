/*
 * Opens customer service from the express detail screen, handing MiscUtil.openClientService the
 * application context instead of the activity.
 */
package com.lorsatro.diy;

import android.view.View;

import com.lorsatro.diy.util.MiscUtil;

class ExpressHelpClickListener implements View.OnClickListener {
    final ExpressDetailActivity activity;

    ExpressHelpClickListener(ExpressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MiscUtil.openClientService(this.activity.getApplicationContext());
    }

}
