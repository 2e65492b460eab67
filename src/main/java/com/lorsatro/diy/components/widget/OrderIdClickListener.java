/*
 * Copies the order's id to the clipboard and shows a long toast. It copies getOrder_id(), while
 * OrderStateView displays getOrder_no().
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

import com.lorsatro.diy.util.MiscUtil;

class OrderIdClickListener implements View.OnClickListener {
	final OrderStateView orderView;

	OrderIdClickListener(OrderStateView orderView) {
		this.orderView = orderView;
	}

	@Override
	public void onClick(View v) {
		MiscUtil.copyToClipboard(orderView.order.getOrder_id());
		ToastUtil.showLongToast(orderView.context,
				R.string.tip_has_copy_to_clipboard);
	}
}
