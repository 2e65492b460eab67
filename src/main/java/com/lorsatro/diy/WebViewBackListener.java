/*
 * Back button of PageWebView: it steps back through the WebView's history while there is any and
 * finishes the activity only when none remains.
 */
package com.lorsatro.diy;

import android.view.View;

class WebViewBackListener implements View.OnClickListener
{
    final PageWebView webView;

    WebViewBackListener(PageWebView webView)
    {
        this.webView = webView;
    }

    @Override
    public void onClick(View view)
    {
        if (webView.webView.canGoBack())
            webView.webView.goBack();
        else
            webView.finish();
    }
}
