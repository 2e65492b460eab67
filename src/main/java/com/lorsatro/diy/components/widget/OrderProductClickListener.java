/*
 * Previews one product's image in a dialog. The thumbnail URL is captured per product at
 * construction, so each row keeps its own image while the OrderView only supplies the context.
 */
package com.lorsatro.diy.components.widget;

import android.util.Log;
import android.view.View;

import cn.cylaria.shop.widget.ImagePreviewDialog;

class OrderProductClickListener implements View.OnClickListener {
	final OrderView orderView;
	private final String thumbnail;

	OrderProductClickListener(OrderView orderView, String thumbnail) {
		this.orderView = orderView;
		this.thumbnail = thumbnail;
	}

	@Override
	public void onClick(View v) {
		Log.d("jdoe", "itemProduct:" + thumbnail);
		ImagePreviewDialog dialog = new ImagePreviewDialog(orderView.context);
		dialog.setImage(thumbnail);
		dialog.show();
	}
}
