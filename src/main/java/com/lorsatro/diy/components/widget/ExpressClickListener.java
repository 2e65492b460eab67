/*
 * Passes an express button's Android click on to the row's current callback.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

class ExpressClickListener implements View.OnClickListener {
    final OrderProductItemView2 itemView;

    ExpressClickListener(OrderProductItemView2 itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so setExpressClickListener must have been called first.
        itemView.expressClickListener.onExpressClick();
    }
}
