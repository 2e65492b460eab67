/*
 * Drives PageWebView's WebView. Network images are held back during loading and the title is
 * copied once a page finishes. Certificate errors cancel the load, and navigation first goes
 * through the activity's own URL handling.
 */
package com.lorsatro.diy;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PageWebViewClient extends WebViewClient
{
    final PageWebView webView;

    public PageWebViewClient(PageWebView webView)
    {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        webView.setTitle(view.getTitle());
        webView.settings.setBlockNetworkImage(false);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        // Blocking images here and unblocking them in onPageFinished lets the text render before
        // images are fetched.
        webView.settings.setBlockNetworkImage(true);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // Do not load pages whose certificate failed validation
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Returning true means this client consumed the URL, so the WebView does not load it
        // itself.
        boolean result = true;

        try
        {
            if (webView.handleUrl(url))
                return result;

            // If handleUrl declines, a non-empty extracted http URL is loaded in place of the
            // original.
            String targetUrl = webView.extractHttpUrl(url);
            if (!TextUtils.isEmpty(targetUrl))
            {
                view.loadUrl(targetUrl);
                return result;
            }
        }
        catch (Exception ex)
        {
            // Errors are logged and fall through to the default decision below.
            Log.e("PageWebView", ex.toString(), ex);
        }

        result = super.shouldOverrideUrlLoading(view, url);
        return result;
    }
}
