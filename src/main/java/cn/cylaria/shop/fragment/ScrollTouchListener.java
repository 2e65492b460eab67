/*
 * Touch listener for the web view of HtmlDetailFragment. On every move it records whether the view
 * is scrolled to the top, in both the fragment's atTop field and the static AppFlags.atTop. It
 * makes the web view focusable on every event and returns false, so the web view still handles the
 * touch itself.
 */
package cn.cylaria.shop.fragment;

import android.view.MotionEvent;
import android.view.View;

import cn.cylaria.app.AppFlags;

/**
 * 滚动改变监听
 */
class ScrollTouchListener implements View.OnTouchListener {

    private final HtmlDetailFragment owner;
    /**
     * Set to the touch's y position on ACTION_DOWN.
     */
    int touchStartY =0;
    int touchSlop = 10 ;
    ScrollTouchListener(HtmlDetailFragment owner) {
        this.owner = owner;

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int y = (int) event.getY();
        owner.webView.setFocusable(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = touchStartY - (int) event.getY();
                // A scroll offset of 0 means the page is at its top.
                if (owner.webView.getScrollY() == 0) {
                    AppFlags.atTop = true;
                    owner.atTop = true;
                } else {
                    AppFlags.atTop = false;
                    owner.atTop = false;

                }
                break;
        }

        // Returning false leaves the event unconsumed, so scrolling in the web view keeps working.
        return false;
    }
}
