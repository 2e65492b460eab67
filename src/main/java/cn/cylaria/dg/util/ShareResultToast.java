/*
 * Share result callback that shows a toast for cancel, completion or error, ignoring the platform,
 * the action code and any result data; showShareSilent uses it.
 */
package cn.cylaria.dg.util;

import android.content.Context;

import cn.cylaria.app.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultToast implements PlatformActionListener {
	private final Context context;

	/**
	 * The context is kept and used for every toast this callback shows.
	 */
	ShareResultToast(Context context) {
		this.context = context;
	}

	@Override
	public void onCancel(Platform platform, int i) {
		ToastUtil.showToast(context,
				R.string.share_canceled);
	}

	@Override
	public void onComplete(Platform platform, int i,
			HashMap<String, Object> stringObjectHashMap) {
		ToastUtil.showToast(context,
				R.string.share_completed);
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
		ToastUtil.showToast(context,
				R.string.share_failed);
	}
}
