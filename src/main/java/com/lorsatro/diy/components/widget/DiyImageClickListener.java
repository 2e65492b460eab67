/*
 * Passes a thumbnail's Android click on to the row's current image callback.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

class DiyImageClickListener implements View.OnClickListener {
    final OrderProductItemView2 itemView;

    DiyImageClickListener(OrderProductItemView2 itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so setDiyImageClickListener must have been called first.
        itemView.diyImageClickListener.onDiyImageClick();
    }
}
