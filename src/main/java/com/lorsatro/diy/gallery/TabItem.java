/*
 * Shows a fragment class in the album container. The fragment is created on the first show and
 * that instance is reused later.
 */
package com.lorsatro.diy.gallery;

import android.support.v4.app.FragmentTransaction;

import cn.cylaria.app.R;

public class TabItem {

	private final Class<?> fragmentClass;
	private final GalleryActivity activity;
	private android.support.v4.app.Fragment fragment;

	public TabItem(GalleryActivity activity, Class<?> clazz
			) {
		this.activity = activity;
		this.fragmentClass = clazz;
	}

	public void show() {
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		if (fragment == null) {
			fragment = android.support.v4.app.Fragment.instantiate(activity, fragmentClass.getName());
		}
		// replace drops whatever fragment was in the container, and commit applies the change
		// asynchronously.
		ft.replace(R.id.album_fragment_container, fragment)
				.commit();
	}

	public void hide() {
		// nothing to do when the tab loses focus
	}
}
