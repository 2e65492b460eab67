/*
 * Closes the ModelList it was created with, but only when the broadcast carries the extra
 * tag_finish set to the finish action string; other broadcasts reaching it are ignored.
 */
package com.lorsatro.diy.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {
    final ModelList activity;

    FinishReceiver(ModelList activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.lorsatro.diy.phone.ModelList.finish".equals(intent.getStringExtra("com.lorsatro.diy.phone.ModelList.tag_finish"))) {
            activity.finish();
        }
    }
}
