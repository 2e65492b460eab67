/*
 * Image-loading callback attached to one goods picture. It shows or hides the row's cheapload
 * spinner according to the load outcome and the adapter's placeholder mode. It keeps the row view
 * passed in at bind time, not the image view the loader reports.
 */
package cn.cylaria.shop.adapter;

import android.graphics.Bitmap;
import android.view.View;

import cn.cylaria.app.R;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	private final View itemView;
	final CheapGoodsAdapter adapter;
	ImageLoadListener(CheapGoodsAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// With real items the spinner is hidden once the picture arrives. In placeholder mode it
		// stays visible.
		if(!adapter.showingPlaceholder) {
			itemView.findViewById(R.id.cheapload).setVisibility(View.INVISIBLE);
		}
		// Checked after the line above, so a completed load with no URI always ends with the
		// spinner visible.
		if(imageUri == null) {
			itemView.findViewById(R.id.cheapload).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows cheapload only when the row is non-null and contains one.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		if (itemView != null && itemView.findViewById(R.id.cheapload) != null) {
			itemView.findViewById(R.id.cheapload).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same check as the failure callback: cheapload is shown only if the row has it.
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		if (itemView != null && itemView.findViewById(R.id.cheapload) != null) {
			itemView.findViewById(R.id.cheapload).setVisibility(View.VISIBLE);
		}
	}

}
