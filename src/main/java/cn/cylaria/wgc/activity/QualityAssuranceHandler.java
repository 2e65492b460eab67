package cn.cylaria.wgc.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.BitmapUtils;

/**
 * Message 101 scales four images on a worker thread. Message 102, sent from that thread, sets them
 * into their views and closes the wait dialog.
 */
class QualityAssuranceHandler extends Handler {
	final QualityAssuranceActivity activity;

	QualityAssuranceHandler(QualityAssuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			activity.showWaitDialog(activity.getResources().getString(R.string.waiting));
			// Scaling runs off the handler's thread. Views are only touched later in the 102 case.
			new Thread(new Runnable() {
				public void run() {
					// The resource id, as a string, is each image's cache key.
					activity.firstBitmap = BitmapUtils.scaleBitmapCached(
							((BitmapDrawable) activity.getResources().getDrawable(activity.firstImageRes)).getBitmap(),
							AppPreferences.peekInstance().getDisplayMetrics().widthPixels, 0, "" + activity.firstImageRes);
					activity.secondBitmap = BitmapUtils.scaleBitmapCached(
							((BitmapDrawable) activity.getResources().getDrawable(activity.secondImageRes)).getBitmap(),
							AppPreferences.peekInstance().getDisplayMetrics().widthPixels, 0, "" + activity.secondImageRes);
					activity.thirdBitmap = BitmapUtils.scaleBitmapCached(
							((BitmapDrawable) activity.getResources().getDrawable(activity.thirdImageRes)).getBitmap(),
							AppPreferences.peekInstance().getDisplayMetrics().widthPixels, 0, "" + activity.thirdImageRes);
					activity.fourthBitmap = BitmapUtils.scaleBitmapCached(
							((BitmapDrawable) activity.getResources().getDrawable(activity.fourthImageRes)).getBitmap(),
							AppPreferences.peekInstance().getDisplayMetrics().widthPixels, 0, "" + activity.fourthImageRes);

					sendEmptyMessage(102);
				}
			}).start();
			break;
		case 102:
			activity.firstImageView.setImageBitmap(activity.firstBitmap);
			activity.secondImageView.setImageBitmap(activity.secondBitmap);
			activity.thirdImageView.setImageBitmap(activity.thirdBitmap);
			activity.fourthImageView.setImageBitmap(activity.fourthBitmap);
			activity.dismissWaitDialog();
			break;
		}
		super.handleMessage(msg);
	}
}
