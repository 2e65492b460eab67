/*
 * On each scroll of the Tidalfound web view, stores the scaled content height in lastScrollY. It
 * shows the content layout when the visible bottom is within 10 pixels of that height.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.shop.widget.ScrollListener;

class ScrollChangeListener implements ScrollListener {
    
    
    final TidalfoundActivity activity;
    
    ScrollChangeListener(final TidalfoundActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Example: content height 2000 at scale 1.5 gives 3000. With view height 800 and scrollY
        // 2195, 3000 - 2995 = 5, which is below 10, so the layout is shown.
        activity.lastScrollY = activity.webView.getContentHeight() * activity.webView.getScale();
        // height-scrollY过小时, 界面上的按钮显示出来
        if ((int) activity.lastScrollY - (activity.webView.getHeight() + activity.webView.getScrollY()) < 10) {
            activity.contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
