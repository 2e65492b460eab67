/*
 * Opens a preview dialog showing one product's thumbnail image when an item row reports a
 * thumbnail tap, using the owning order view's context.
 */
package com.lorsatro.diy.components.widget;

import android.util.Log;

import cn.cylaria.dg.api.javabeans.OrderProductList;
import cn.cylaria.shop.widget.ImagePreviewDialog;

class DiyImageClickForwarder implements DiyImageClickCallback {
    private final OrderProductList product;
    final ExpressOrderView orderView;

    DiyImageClickForwarder(ExpressOrderView orderView, OrderProductList product) {
        this.orderView = orderView;
        this.product = product;
    }

    @Override
    public void onDiyImageClick() {
        Log.d("orderview", "onDiyImageClick:" + product.getThumbnail());
        // A new dialog is built on every tap and shows the product captured at construction.
        ImagePreviewDialog dialog = new ImagePreviewDialog(orderView.context);
        dialog.setImageUrl(product.getThumbnail());
        dialog.show();
    }
}
