/*
 * Runs after a page has loaded, hiding the progress indicator of the chrome client's activity and
 * making its content layout visible.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class DelayedShowRunnable implements Runnable {
    
    
    final ProgressWebChromeClient chromeClient;
    
    DelayedShowRunnable(final ProgressWebChromeClient client) {
        chromeClient = client;
    }

    
    @Override
    public void run() {
        chromeClient.activity.hideProgress();
        chromeClient.activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
