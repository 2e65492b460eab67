/*
 * Runnable that reloads the WebView inside the chrome client's PageWebView;
 * ProgressWebChromeClient posts it after loading completes.
 */
package com.lorsatro.diy;

class DelayedPageRefresh implements Runnable
{
    final ProgressWebChromeClient chromeClient;

    DelayedPageRefresh(ProgressWebChromeClient chromeClient)
    {
        this.chromeClient = chromeClient;
    }

    @Override
    public void run()
    {
        chromeClient.webView.webView.reload();
    }
}
