/*
 * Touch listener for HtmlFragment's WebView. It makes the WebView focusable on the first touch. On
 * every move it records whether the page is at the top, in both the fragment's atTop and
 * AppFlags.webViewAtTop. It returns false, so the WebView still handles the event itself.
 */
package cn.cylaria.shop.fragment;

import android.view.MotionEvent;
import android.view.View;

import cn.cylaria.app.AppFlags;

class HtmlTouchListener implements View.OnTouchListener {
    final HtmlFragment outer;
    /**
     * Y of the last down event, in the view's own coordinates.
     */
    int downY;
    int slop;

    HtmlTouchListener(HtmlFragment htmlfragment) {
        outer = htmlfragment;
        downY = 0;
        slop = 10;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int y = (int) motionEvent.getY();
        outer.webView.setFocusable(true);
        switch (motionEvent.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int downY2 = downY - (int) motionEvent.getY();
                // A scroll of 0 means the top. Any other value, such as 40, sets both flags to
                // false.
                if (outer.webView.getScrollY() == 0) {
                    AppFlags.webViewAtTop = true;
                    outer.atTop = true;
                } else {
                    AppFlags.webViewAtTop = false;
                    outer.atTop = false;
                }
                break;
        }
        return false;
    }
}
