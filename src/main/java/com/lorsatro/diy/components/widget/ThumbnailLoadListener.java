package com.lorsatro.diy.components.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.f.a.b.a.b;
import com.f.a.b.f.a_2;

/**
 * Sets the row's tag to the bitmap only on the load-complete callback. Every other callback resets
 * it to null.
 */
class ThumbnailLoadListener implements a_2 {
    final OrderProductItemView2 itemView;

    ThumbnailLoadListener(OrderProductItemView2 itemView) {
        this.itemView = itemView;
    }

    @Override
    public void a(String imageUri, View view) {
        itemView.setTag(null);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        itemView.setTag(loadedImage);
    }

    @Override
    public void a(String imageUri, View view, b reason) {
        itemView.setTag(null);
    }

    @Override
    public void b(String imageUri, View view) {
        itemView.setTag(null);
    }
}
