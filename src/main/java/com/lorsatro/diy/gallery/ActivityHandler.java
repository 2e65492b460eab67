/*
 * Delivers messages on the thread that created it. For message 2 it calls onDataReady on the
 * fragment in the album container, if that fragment implements GalleryPageCallback; other codes
 * are ignored.
 */
package com.lorsatro.diy.gallery;

import android.os.Handler;
import android.os.Message;

import cn.cylaria.app.R;

class ActivityHandler extends Handler {
	final GalleryActivity activity;
	ActivityHandler(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			android.support.v4.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentById(
					R.id.album_fragment_container);
			if (fragment instanceof GalleryPageCallback) {
				((GalleryPageCallback) fragment).onDataReady();
			}
			break;
		}
	}
}
