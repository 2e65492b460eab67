/*
 * When the send button is tapped, posts the bound order to the order view's handler as message
 * 100. With no handler set, the tap does nothing.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

class OrderSendClickListener implements View.OnClickListener {
    final ExpressOrderView orderView;

    OrderSendClickListener(ExpressOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void onClick(View v) {
        if (orderView.handler != null) {
            orderView.handler.sendMessage(orderView.handler.obtainMessage(
                    100, orderView.orderData));
        }
    }
}
