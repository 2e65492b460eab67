/*
 * Cache observer for the customizing screen: progress reports are ignored, and when the cache is
 * ready it refreshes the preview for the style selected in styleDialog, sets a freshly rendered
 * bitmap as the case photo, redraws it and hides the loading indicator.
 */
package com.lorsatro.diy.phone;

import com.lorsatro.diy.bitmap.CacheObserver;

class PhotoRefreshCallback implements CacheObserver {
    final CustomizedCase activity;

    PhotoRefreshCallback(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int current, int total) {
    }

    @Override
    public void onReady() {
        activity.refreshPreview(activity.styleDialog.getSelectedStyle());
        activity.casePreview.setPhoto(activity.renderManager.render());
        activity.casePreview.invalidate();
        activity.hideLoading();
    }
}
