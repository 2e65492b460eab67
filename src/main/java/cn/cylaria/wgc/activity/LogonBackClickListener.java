/*
 * Back button on the login screen; a click runs the same path as the system back key.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class LogonBackClickListener implements View.OnClickListener {
    
    final LogonActivity activity;
    
    LogonBackClickListener(LogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
