/*
 * Click handler that opens an ImagePreviewDialog showing the bitmap it was built with, using the
 * owning ProductItemView's context. ProductItemView attaches it when binding a non-null cover
 * bitmap.
 */
package com.lorsatro.diy.components.widget;

import android.graphics.Bitmap;
import android.view.View;

import cn.cylaria.shop.widget.ImagePreviewDialog;

class BitmapClickListener implements View.OnClickListener {
    final ProductItemView owner;
    private final Bitmap bitmap;

    BitmapClickListener(ProductItemView owner, Bitmap coverImage) {
        this.owner = owner;
        this.bitmap = coverImage;
    }

    @Override
    public void onClick(View v) {
        ImagePreviewDialog dialog = new ImagePreviewDialog(owner.context);
        dialog.setBitmap(bitmap);
        dialog.show();
    }
}
