/*
 * One-shot layout callback: once previewContainer has been laid out it unregisters itself, so
 * later layout passes don't trigger it, and then calls loadIntentData.
 */
package com.lorsatro.diy.phone;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CustomizedCase activity;

    LayoutListener(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.previewContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.loadIntentData();
    }
}
