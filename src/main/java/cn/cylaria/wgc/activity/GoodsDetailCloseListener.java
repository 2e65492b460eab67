/*
 * Closes the goods detail web activity by calling finish when its bound view is clicked.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class GoodsDetailCloseListener implements View.OnClickListener {
	final GoodsDetailWebActivity activity;

	GoodsDetailCloseListener(GoodsDetailWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			activity.finish();

	}
}
