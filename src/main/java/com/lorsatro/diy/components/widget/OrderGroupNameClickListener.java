/*
 * Copies the group name of the order's first product to the clipboard and confirms with a long
 * toast; get(0) requires the product list to hold at least one product.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

import com.lorsatro.diy.util.MiscUtil;

class OrderGroupNameClickListener implements View.OnClickListener {
	final OrderView orderView;

	OrderGroupNameClickListener(OrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public void onClick(View v) {
		String groupName = orderView.order.getProduct_list().get(0).getGroup_name();
		MiscUtil.copyToClipboard(groupName);
		ToastUtil.showLongToast(orderView.context,
				R.string.tip_has_copy_to_clipboard);
	}
}
