/*
 * Runnable that posts a what-3 message to the activity's handler; the two-argument obtainMessage
 * puts 0 into obj as a boxed Integer, not into arg1.
 */
package cn.cylaria.wgc.activity;

import android.os.Message;

class AdRefreshTask implements Runnable {

	final AdActivity activity;

	AdRefreshTask(AdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message adMessage = activity.handler.obtainMessage(3, 0);
		activity.handler.sendMessage(adMessage);
	}
}
