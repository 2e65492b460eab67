/*
 * Watches page load progress and, once it reports 100, posts a DelayedShowRunnable one second
 * later to hide the progress view and reveal the content layout.
 */
package cn.cylaria.wgc.activity;

import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
    
    
    final TidalfoundActivity activity;
    
    ProgressWebChromeClient(final TidalfoundActivity act) {
        super();
        activity = act;
    }
    
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            // new Handler() binds to the calling thread's looper. Every report of 100 posts
            // another runnable.
            new Handler().postDelayed(new DelayedShowRunnable(this), 1000);
        }
    }
}
