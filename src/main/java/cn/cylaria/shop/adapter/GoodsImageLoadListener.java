/*
 * Image-loading callbacks for one goods row that toggle the row's placeholder icon. The icon is
 * hidden once a real image loads outside placeholder mode, and shown again when loading fails or
 * is cancelled.
 */
package cn.cylaria.shop.adapter;

import android.graphics.Bitmap;
import android.view.View;

import cn.cylaria.app.R;

class GoodsImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final GoodsAdapter owner;
	/**
	 * The row the request was made for, captured at bind time rather than taken from the
	 * callback's view argument.
	 */
	private final View itemView;
	
	GoodsImageLoadListener(GoodsAdapter adapter, View v){
		owner = adapter;
		itemView = v;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// In placeholder mode the icon stays visible even after a load completes.
		if (!owner.showingPlaceholder) {
			itemView.findViewById(R.id.ic_placeholder).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		// Works on the stored row. The null checks keep a missing view or icon from throwing.
		if(itemView != null && itemView.findViewById(R.id.ic_placeholder) != null){
			itemView.findViewById(R.id.ic_placeholder).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		if(itemView != null && itemView.findViewById(R.id.ic_placeholder) != null){
			itemView.findViewById(R.id.ic_placeholder).setVisibility(View.VISIBLE);
		}
	}
}
