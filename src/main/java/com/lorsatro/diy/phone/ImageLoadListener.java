/*
 * Universal Image Loader listener that hands a finished bitmap to the customizing activity's
 * uiHandler as message what 6, which MessageHandler shows in caseImage. Start, cancel and failure
 * do nothing, so a failed load leaves the image as it was.
 */
package com.lorsatro.diy.phone;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final CustomizedCase activity;

    ImageLoadListener(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The message is posted instead of setting the view here, so the image is applied on the
        // handler's thread.
        Message msg = activity.uiHandler.obtainMessage(6);
        msg.obj = loadedImage;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }
}
