/*
 * Web view client for the Tidalfound page that blocks network images while a page loads and
 * unblocks them when it finishes. It also intercepts every link: http and https links open in
 * GoodsDetailWebActivity, while wgc links launch the item's wgc URL as an intent if some activity
 * can handle it.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class GoodsWebViewClient extends WebViewClient {
    
    
    final TidalfoundActivity activity;
    
    private final WebSettings settings;
    
    GoodsWebViewClient(final TidalfoundActivity act, final WebSettings setting) {
        super();
        activity = act;
        settings = setting;
    }
    
    
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        settings.setBlockNetworkImage(false);
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Images stay blocked from page start until onPageFinished clears the flag.
        settings.setBlockNetworkImage(true);
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null) {
            // Matching uses contains, so a URL holding an http scheme anywhere takes this branch.
            // For example, a wgc link that carries an http URL as a parameter opens
            // GoodsDetailWebActivity.
            if (url.contains("http://") || url.contains("https://")) {
                Intent intent = new Intent(activity, GoodsDetailWebActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            } else if(url.contains("wgc://")){
                    // The URI comes from activity.data.getWgcurl() rather than from the clicked
                    // url, so data must already be loaded when a wgc link is tapped.
                    Uri uri = Uri.parse(activity.data.getWgcurl());
                    Intent it = new Intent(); 
                    it.setData(uri);
                    if (activity.getPackageManager().resolveActivity(it, 0) != null) {
                           activity.startActivity(it);                             
                    }
                    
            }
        }
        
        // Returning true for every URL, including null and unmatched schemes, keeps the WebView
        // from loading any link itself.
        return true;
    }
}
