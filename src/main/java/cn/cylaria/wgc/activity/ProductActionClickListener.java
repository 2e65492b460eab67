/*
 * Shared click handler for the favorite and buy areas of ProductDetailActivity, chosen by view id.
 * Both do nothing until goodsInfo has loaded. The favorite area toggles only when a user id exists
 * and otherwise opens LogonActivity for request code 0. The buy area opens the goods wgcurl in
 * whichever activity resolves it.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;

class ProductActionClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	ProductActionClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goods_detail_subscribe_layout:
			if (activity.goodsInfo != null)
				if (AppPreferences.peekInstance().getUserId2() != null)
					activity.toggleFavorite();
				else {
					Intent intent = new Intent(activity, LogonActivity.class);
					activity.startActivityForResult(intent, 0);
				}
			break;
		case R.id.goods_detail_buy_layout:
			if ((activity.goodsInfo != null) && (activity.goodsInfo.getWgcurl() != null)) {
				Uri uri = Uri.parse(activity.goodsInfo.getWgcurl());
				Intent intent = new Intent();
				intent.setData(uri);
				// startActivity throws ActivityNotFoundException when nothing handles the intent.
				// Checking resolveActivity first turns that case into a silent no-op.
				if (activity.getPackageManager().resolveActivity(intent, 0) != null)
					activity.startActivity(intent);
			}

			break;
		default:
			break;
		}
	}
}
