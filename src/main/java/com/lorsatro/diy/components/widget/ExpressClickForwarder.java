/*
 * Sends an item row's express-button tap to its order view, which opens the express detail screen.
 */
package com.lorsatro.diy.components.widget;

class ExpressClickForwarder implements ExpressClickCallback {
    final ExpressOrderView orderView;

    ExpressClickForwarder(ExpressOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void onExpressClick() {
        orderView.openExpressDetail();
    }
}
