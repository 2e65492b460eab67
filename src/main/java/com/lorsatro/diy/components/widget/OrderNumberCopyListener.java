/*
 * Copies the bound order's number to the clipboard when the copy button is tapped, then shows a
 * confirmation toast.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

import cn.cylaria.dg.util.ToastUtil;
import com.lorsatro.diy.R;
import com.lorsatro.diy.util.MiscUtil;

class OrderNumberCopyListener implements View.OnClickListener {
    final ExpressOrderView orderView;

    OrderNumberCopyListener(ExpressOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void onClick(View v) {
        // orderData is read at click time, so the number copied belongs to the most recently bound
        // order.
        MiscUtil.copyToClipboard(orderView.orderData.getOrder_no());
        ToastUtil.showToast(orderView.getContext(), orderView.getContext().getString(R.string.order_number_copied));
    }
}
