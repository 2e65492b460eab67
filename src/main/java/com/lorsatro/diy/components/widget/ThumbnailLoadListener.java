/*
 * Keeps the owning row's tag equal to its loaded thumbnail. The tag is cleared when a load starts,
 * fails or is cancelled, and set to the bitmap on success.
 */
package com.lorsatro.diy.components.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ThumbnailLoadListener implements ImageLoadingListener {
    final OrderProductItemView2 itemView;

    ThumbnailLoadListener(OrderProductItemView2 itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        itemView.setTag(null);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Tags the row view itself, not the ImageView passed in as view.
        itemView.setTag(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason reason) {
        itemView.setTag(null);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        itemView.setTag(null);
    }
}
