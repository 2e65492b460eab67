/*
 * Watches PageWebView's loading progress and, when it reaches 100, schedules DelayedPageRefresh to
 * reload the page after 500 ms.
 */
package com.lorsatro.diy;

import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressWebChromeClient extends WebChromeClient
{
    final PageWebView webView;

    public ProgressWebChromeClient(PageWebView webView)
    {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100)
        {
            // The new Handler is tied to the calling thread's looper, so the reload runs on that
            // same thread.
            new Handler().postDelayed(new DelayedPageRefresh(this), 500);
        }
    }
}
