/*
 * Loads four drawable images for QualityAssuranceActivity away from the UI work using two
 * messages. Message 101 shows the waiting dialog and starts a thread. That thread scales iconResA
 * to iconResD to screen width into bitmapA to bitmapD and then sends 102. Message 102 puts the
 * four bitmaps into their image views and dismisses the dialog.
 */
package cn.cylaria.wgc.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.BitmapUtils;

class QualityAssuranceHandler extends Handler {
	final QualityAssuranceActivity activity;

	QualityAssuranceHandler(QualityAssuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			activity.showLoading(activity.getResources().getString(R.string.waiting));
			new Thread(new Runnable() {
				public void run() {
					// Each scaled bitmap is cached under its resource id written as text.
					activity.bitmapA = BitmapUtils.scaleBitmapCached(
							((BitmapDrawable) activity.getResources().getDrawable(activity.iconResA)).getBitmap(),
							AppPreferences.peekInstance().getDisplayMetrics().widthPixels, 0, "" + activity.iconResA);
					activity.bitmapB = BitmapUtils.scaleBitmapCached(
							((BitmapDrawable) activity.getResources().getDrawable(activity.iconResB)).getBitmap(),
							AppPreferences.peekInstance().getDisplayMetrics().widthPixels, 0, "" + activity.iconResB);
					activity.bitmapC = BitmapUtils.scaleBitmapCached(
							((BitmapDrawable) activity.getResources().getDrawable(activity.iconResC)).getBitmap(),
							AppPreferences.peekInstance().getDisplayMetrics().widthPixels, 0, "" + activity.iconResC);
					activity.bitmapD = BitmapUtils.scaleBitmapCached(
							((BitmapDrawable) activity.getResources().getDrawable(activity.iconResD)).getBitmap(),
							AppPreferences.peekInstance().getDisplayMetrics().widthPixels, 0, "" + activity.iconResD);

					// The message is queued to the thread this handler was created on, so the
					// image views are only touched in handleMessage and never on the worker
					// thread.
					sendEmptyMessage(102);
				}
			}).start();
			break;
		case 102:
			activity.imageViewA.setImageBitmap(activity.bitmapA);
			activity.imageViewB.setImageBitmap(activity.bitmapB);
			activity.imageViewC.setImageBitmap(activity.bitmapC);
			activity.imageViewD.setImageBitmap(activity.bitmapD);
			activity.dismissWaitDialog();
			break;
		}
		// Other message codes get only the base handling.
		super.handleMessage(msg);
	}
}
