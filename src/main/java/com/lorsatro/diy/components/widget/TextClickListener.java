/*
 * Click handler that opens an ImagePreviewDialog for the image URL it was built with, using the
 * owner's context. ProductItemView.bindUrl attaches it to the cover view.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

import cn.cylaria.shop.widget.ImagePreviewDialog;

class TextClickListener implements View.OnClickListener {
    final ProductItemView owner;
    private final String text;

    TextClickListener(ProductItemView owner, String coverImage) {
        this.owner = owner;
        this.text = coverImage;
    }

    @Override
    public void onClick(View v) {
        ImagePreviewDialog dialog = new ImagePreviewDialog(owner.context);
        dialog.setImageUrl(text);
        dialog.show();
    }
}
