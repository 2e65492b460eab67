/*
 * On an upload-area tap, looks up the locally saved copy of the bound order and builds one upload
 * entry per item with its file paths. It broadcasts these within this app, together with the order
 * id and the stored access token, then calls the order view's callback. If no saved order exists,
 * it instead shows a status message and hides the progress bar, the send button and the upload
 * area.
 */
package com.lorsatro.diy.components.widget;

import android.content.Intent;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.api.javabeans.OrderProductUpload;

import com.lorsatro.diy.R;
import com.lorsatro.diy.model.AbsUploadData;
import com.lorsatro.diy.model.Order;
import com.lorsatro.diy.order.OrderHandler;

import java.io.File;
import java.util.ArrayList;

class OrderUploadClickListener2 implements View.OnClickListener {
    final ExpressOrderView orderView;

    OrderUploadClickListener2(ExpressOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void onClick(View v) {
        // The lookup uses the bound order's id; null means no saved order was found for it.
        Order order = OrderHandler.loadOrder(orderView.orderData.getOrder_id());
        if (order != null) {
            // Each item's cover and first photo, from where OrderHandler.saveOrder copied them.
            ArrayList<OrderProductUpload> uploads = new ArrayList<OrderProductUpload>();
            for (Order.Product p : order.mProduct) {
                // Each product's files sit under order/<orderId>/<productId> inside the storage
                // directory.
                File productDir = OrderHandler.getStorageDir("order/" + order.mOrderId + "/" + p.mProductId);
                for (AbsUploadData data : p.mUploadDatas) {
                    OrderProductUpload upload = new OrderProductUpload();
                    upload.setItem_id(data.getItemId());
                    // For product dir D, cover name c, item id i and first image name f, the paths
                    // are thumbnail D/c, file URL D/i and image URL D/i/f.
                    upload.setThumbnail(productDir + File.separator + p.mCoverName);
                    upload.setFileUrl(productDir + File.separator + data.getItemId());
                    // Each item needs at least one image file name, because only the one at index
                    // 0 is read.
                    upload.setImgUrl(upload.getFileUrl() + File.separator + data.getImageFileNames().get(0));
                    uploads.add(upload);
                }
            }
            Intent intent = new Intent();
            intent.setAction("com.lorsatro.diy.international.intent.upload_order");
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(orderView.getContext().getPackageName());
            intent.putExtra("orderId", order.mOrderId);
            intent.putExtra("upload_data", uploads);
            intent.putExtra("accesToken", AppPreferences.peekInstance().getAccessToken());
            orderView.getContext().sendBroadcast(intent);

            // sendBroadcast returns at once, so the callback runs once the broadcast is queued,
            // not when any upload completes.
            if (orderView.listener != null) {
                orderView.listener.execute();
            }
        } else {
            orderView.statusText.setVisibility(View.VISIBLE);
            orderView.statusText.setText(R.string.order_upload_not_exist_due_to_app_closed);
            orderView.progressBar.setVisibility(View.GONE);
            orderView.sendButton.setVisibility(View.GONE);
            orderView.uploadArea.setVisibility(View.GONE);
        }
    }
}
