package com.lorsatro.diy.gallery;

import android.support.v4.a.aa;

import cn.cylaria.app.R;

public class TabItem {

	private final Class<?> fragmentClass;
	private final GalleryActivity activity;
	private android.support.v4.a.f fragment;

	public TabItem(GalleryActivity activity, Class<?> clazz
			) {
		this.activity = activity;
		this.fragmentClass = clazz;
	}

	/**
	 * The fragment is created on the first show, and the same instance is reused on later ones.
	 */
	public void show() {
		aa ft = activity.e().a();
		if (fragment == null) {
			fragment = android.support.v4.a.f.a(activity, fragmentClass.getName());
		}
		ft.b(R.id.album_fragment_container, fragment)
				.a();
	}

	public void hide() {
		// nothing to do when the tab loses focus
	}
}
