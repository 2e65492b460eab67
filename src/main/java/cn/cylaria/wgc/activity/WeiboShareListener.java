/*
 * Relays share results from the SDK to WeiboSendActivity's handler. arg1 holds the outcome (1
 * complete, 2 error, 3 cancel), arg2 the action and obj the platform.
 */
package cn.cylaria.wgc.activity;

import android.os.Message;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/** 平台操作回调监听 */
class WeiboShareListener implements cn.sharesdk.framework.PlatformActionListener {

	final WeiboSendActivity activity;

	WeiboShareListener(WeiboSendActivity activity) {
		this.activity = activity;
	}

	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		activity.handler.sendMessage(msg);
	}

	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// The result map res is not forwarded; only the outcome code, action and platform are.
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		activity.handler.sendMessage(msg);
	}

	public void onError(Platform platform, int action, Throwable t) {
		// The throwable is printed here and not passed on; the handler sees only outcome 2.
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		activity.handler.sendMessage(msg);
	}
}
