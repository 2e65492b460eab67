/*
 * Moves on to customizing another product. It first asks AppPreferences to finish the activities
 * it tracks, then fires an ACTION_VIEW intent at the app's customize deep link.
 */
package com.lorsatro.diy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cylaria.app.AppPreferences;

/**
 * 去定制别的产品
 */
class CustomizeClickListener implements View.OnClickListener {

    final PayingActivity activity;

    CustomizeClickListener(PayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final AppPreferences appPrefs = AppPreferences.peekInstance();
        appPrefs.finishActivities();

        // An implicit VIEW intent is used, so whichever activity registers that custom scheme
        // receives it.
        Intent customizeIntent = new Intent(Intent.ACTION_VIEW);
        customizeIntent.setData(Uri.parse("wgc://diy?action=customize"));
        activity.startActivity(customizeIntent);
    }
}
