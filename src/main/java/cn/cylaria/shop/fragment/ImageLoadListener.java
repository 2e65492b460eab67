package cn.cylaria.shop.fragment;

import android.graphics.Bitmap;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.EventData;

/**
 * Load callbacks for an ad image. Only the overload given the loaded Bitmap saves the event, so
 * the event is stored only after the image has loaded.
 */
class ImageLoadListener implements com.f.a.b.f.a_2 {
	private final DataResponse response;
	final FragmentHomePage owner;

	ImageLoadListener(FragmentHomePage ownerxx, DataResponse response) {
		this.owner = ownerxx;
		this.response = response;
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		AppPreferences.getInstanceFromApp().saveAdEvent((EventData) response.getData());
	}

	@Override
	public void a(String imageUri, View view, com.f.a.b.a.b failReason) {
	}

	@Override
	public void b(String imageUri, View view) {
	}
}
