/*
 * Shows or hides a card's default picture (card_img_default) as its goods image loads: a failed or
 * cancelled load shows it, and a completed load hides it unless the adapter is in temporary mode.
 */
package cn.cylaria.shop.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.cylaria.app.R;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class CheapGoodsImageListener implements ImageLoadingListener {
	final CheapGoodsAdapter2 adapter;
	/**
	 * The card's root view from getView; the default picture is looked up in it on each callback.
	 */
	private final View itemView;

	CheapGoodsImageListener(CheapGoodsAdapter2 adapter, View layoutView) {
		this.adapter = adapter;
		this.itemView = layoutView;
	}

	@Override
	public void onLoadingStarted(String paramString, View paramView) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View imageView,
			Bitmap loadedImage) {
		if (!adapter.temporary) {
			itemView.findViewById(R.id.card_img_default).setVisibility(
					ImageView.INVISIBLE);
		}
		// A null URI overrides the hide above and shows the default picture.
		if (imageUri == null)
			itemView.findViewById(R.id.card_img_default).setVisibility(
					ImageView.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		// The null checks let a card without that view pass silently.
		if (itemView != null && itemView.findViewById(R.id.card_img_default) != null)
			itemView
					.findViewById(R.id.card_img_default).setVisibility(
							ImageView.VISIBLE);
	}

	@Override
	public void onLoadingCancelled(String paramString, View paramView) {
		if (itemView != null && itemView.findViewById(R.id.card_img_default) != null)
			itemView
					.findViewById(R.id.card_img_default).setVisibility(
							ImageView.VISIBLE);
		
	}
}
