package cn.cylaria.shop.widget;

import android.view.View;

/**
 * Callback for a single view click; receives the view that was clicked.
 */
public interface ViewClickCallback {
    /**
     * Raised when the view is clicked.
     * 
     * @param v
     *            The view that has been clicked.
     */
    void onClicked(View v);
}
