/*
 * Fragment that shows an HTML snippet in a WebView from the fragment_html layout. loadHtml wraps
 * the snippet in a head with a fixed mobile viewport, plus a body with a preset text color and
 * zero margins, and loads it with no base URL. onActivityCreated finds the WebView, makes it
 * non-focusable and attaches a ScrollTouchListener that is given this fragment.
 */
package cn.cylaria.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.cylaria.app.R;

public class HtmlDetailFragment extends BaseFragment {
    /**
     * Starts true. It is package-visible, so a listener in this package can update it.
     */
    boolean atTop;
    private boolean loaded;
    WebView webView;

    public HtmlDetailFragment() {
        loaded = false;
        atTop = true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup,
                             Bundle savedInstanceState) {
        return layoutinflater.inflate(R.layout.fragment_html, viewgroup, false);
    }

    public void loadHtml(String s) {
        String s1 = (new StringBuilder("<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, minimum-scale=1.0, maximum-scale=1.0\"></head><body text=\"#4c4c4c\"")).append("leftmargin=\"0px\"").append("rightmargin=\"0px\">").append(s).append("</body>").toString();
        // The lazy lookup lets loadHtml run before onActivityCreated, as long as getView() is
        // already non-null.
        if (webView == null)
            webView = (WebView) getView().findViewById(R.id.detail_web);
        webView.loadDataWithBaseURL(null, s1, "text/html", "utf-8", null);
        // The WebView's own scroll container and scrollbar are turned off. The single-column
        // layout fits text to the width, and zoom stays allowed without the built-in controls.
        webView.setScrollContainer(false);
        webView.setScrollbarFadingEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        android.webkit.WebSettings websettings = webView.getSettings();
        websettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        websettings.setBuiltInZoomControls(false);
        websettings.setSupportZoom(true);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        webView = (WebView) getView().findViewById(R.id.detail_web);
        // It starts non-focusable, so it does not take focus before a touch.
        webView.setFocusable(false);
        webView.setOnTouchListener(new ScrollTouchListener(this));
    }
}
