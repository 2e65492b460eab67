/*
 * Saves the ad event from a server response to AppPreferences once its image has finished loading.
 * Failed and cancelled loads save nothing, so an event is stored only after its image was
 * obtained.
 */
package cn.cylaria.shop.fragment;

import android.graphics.Bitmap;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.EventData;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	private final DataResponse response;
	final FragmentHomePage owner;

	ImageLoadListener(FragmentHomePage ownerxx, DataResponse response) {
		this.owner = ownerxx;
		this.response = response;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The response captured at construction is read here, and its data is cast to EventData.
		AppPreferences.getInstanceFromApp().saveAdEvent((EventData) response.getData());
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
