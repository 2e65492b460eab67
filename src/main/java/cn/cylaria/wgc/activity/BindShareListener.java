/*
 * Relays share platform callbacks to BindShareActivity's handler. arg1 holds the outcome (1
 * complete, 2 error, 3 cancel), arg2 the action and obj the platform.
 */
package cn.cylaria.wgc.activity;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class BindShareListener implements PlatformActionListener {

	final BindShareActivity activity;

	BindShareListener(BindShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = arg1;
		msg.obj = arg0;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> arg2) {
		// arg2, the result map, is not passed on; only the outcome code reaches the handler.
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = arg1;
		msg.obj = arg0;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		// The throwable is printed and not sent; the handler learns only that outcome 2 happened.
		arg2.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = arg1;
		msg.obj = arg0;
		activity.handler.sendMessage(msg);
	}

}
