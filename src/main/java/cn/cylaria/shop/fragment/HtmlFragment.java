/*
 * Fragment that shows an HTML snippet in the html_view WebView. loadHtml wraps the text in fixed
 * viewport and body markup and loads it with no base URL. onActivityCreated finds the WebView and
 * installs an HtmlTouchListener. On every move, that listener updates atTop and the shared
 * AppFlags.webViewAtTop from the scroll position.
 */
package cn.cylaria.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.cylaria.app.R;

public class HtmlFragment extends BaseFragment {
    /**
     * True when the WebView was at scroll 0 on the last move. HtmlTouchListener writes it, and it
     * starts true.
     */
    boolean atTop;
    private boolean loaded;
    WebView webView;

    public HtmlFragment() {
        loaded = false;
        atTop = true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        return layoutinflater.inflate(R.layout.fragment_html, viewgroup, false);
    }

    public void loadHtml(String s) {
        String code = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, minimum-scale=1.0, maximum-scale=1.0\"></head><body text=\"#4c4c4c\"leftmargin=\"0px\"rightmargin=\"0px\">" + s + "</body>";
        // Looked up lazily in case loadHtml runs before onActivityCreated; getView() must already
        // exist.
        if (webView == null)
            webView = (WebView) getView().findViewById(R.id.html_view);
        webView.loadDataWithBaseURL(null, code, "text/html", "utf-8", null);
        // Scrolling and the scrollbar are turned off on the WebView itself. The single-column
        // layout fits text to the screen width, and zoom stays allowed without built-in controls.
        webView.setScrollContainer(false);
        webView.setScrollbarFadingEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView = (WebView) getView().findViewById(R.id.html_view);
        // Not focusable at first. HtmlTouchListener makes it focusable on the first touch.
        webView.setFocusable(false);
        webView.setOnTouchListener(new HtmlTouchListener(this));
    }
}
