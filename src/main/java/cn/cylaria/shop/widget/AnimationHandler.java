/*
 * Handler bound to the looper of the thread that builds it; a message 1000 carrying a Runnable
 * runs that Runnable, and any other message is ignored.
 */
package cn.cylaria.shop.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the frame runnables SwitchButton.postFrame sends as message 1000.
 */
class AnimationHandler extends Handler {
	final SwitchButton switchButton;

	AnimationHandler(SwitchButton switchButton) {
		this.switchButton = switchButton;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1000 && msg.obj instanceof Runnable) {
			((Runnable) msg.obj).run();
		}
	}
}
