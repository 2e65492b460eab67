package com.lorsatro.diy.components.widget;

import android.content.Intent;
import android.view.View;

import com.lorsatro.diy.R;
import com.lorsatro.diy.order.OrderHandler;

/**
 * Broadcasts an upload request only while OrderHandler still has the order. Otherwise it hides the
 * upload controls and shows why.
 */
class OrderUploadClickListener2 implements View.OnClickListener {
    final ExpressOrderView orderView;

    OrderUploadClickListener2(ExpressOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void onClick(View v) {
        if (OrderHandler.loadOrder(orderView.orderData.getOrder_no()) != null) {
            Intent intent = new Intent();
            intent.setAction("com.lorsatro.diy.international.intent.upload_order");
            intent.putExtra("orderId", orderView.orderData.getOrder_no());
            orderView.getContext().sendBroadcast(intent);

            // The callback is optional, since bindOrder may be given null.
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
