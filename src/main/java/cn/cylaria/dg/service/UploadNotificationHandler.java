/*
 * Counterpart of UpdateNotificationHandler for the service's second notification. It uses the same
 * message codes but updates service.notification under its own notification id, shows no toast on
 * failure, and hands a finished file to service.onDownloadFinished.
 */
package cn.cylaria.dg.service;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import cn.cylaria.app.R;

import java.io.File;

class UploadNotificationHandler extends Handler
{
	/**
	 * The codes below equal UpdateNotificationHandler's, and senders use either class's constants
	 * for the same handler, so the two sets must stay equal.
	 */
	final UpdateService service;
	// 下载进度显示
	public static final int PROGRESS = 3;
	// 下载失败
	public static final int FAILED = 0;
	// 下载成功
	public static final int SUCCESS = 2;
	// 网络不可用
	public static final int NET_UNAVAILABLE = 4;

	private Context context;

	public UploadNotificationHandler(UpdateService service, Looper looper,
			Context context)
	{
		super(looper);
		this.service = service;
		this.context = context;
	}


	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (msg != null)
		{
			switch (msg.what)
			{
			case FAILED:// 下载失败

				// A FAILED message must carry a non-null obj; its text is used only as the ticker.
				service.notification.tickerText = msg.obj.toString();
				service.notification.when = System.currentTimeMillis();
				service.notification.defaults = Notification.DEFAULT_LIGHTS;
				// Reposting with a fresh layout and cancelling at once removes the notification
				// instead of leaving a stalled bar.
				service.taobaoRemoteViews = new RemoteViews(
						service.getPackageName(), R.layout.download_progress);
				service.notification.contentView = service.taobaoRemoteViews;
				service.notificationManager
						.notify(service.taobaoNotificationId,
								service.notification);
				service.notificationManager
						.cancel(service.taobaoNotificationId);

				try
				{
					// Ignored if the receiver is already unregistered, for example by the other
					// handler's FAILED or SUCCESS.
					service.unregisterReceiver(service.connectivityReceiver);
				}
				catch (Exception e)
				{
				}
				service.stopSelf();
				break;
			case SUCCESS:// 下载成功

				service.onDownloadFinished((File) msg.obj, context);

				try
				{
					service.unregisterReceiver(service.connectivityReceiver);
				}
				catch (Exception e)
				{
				}
				service.stopSelf();
				break;
			case PROGRESS:// 更新进度
				// The remote views must have been created before the first PROGRESS message; the
				// bar is scaled from 0 to 100.
				service.taobaoRemoteViews.setTextViewText(
						R.id.download_progress_view, service.progress + "%");
				service.taobaoRemoteViews.setProgressBar(
						R.id.download_progress_bar, 100, service.progress,
						false);
				service.notification.contentView = service.taobaoRemoteViews;
				service.notificationManager
						.notify(service.taobaoNotificationId,
								service.notification);
				break;
			case NET_UNAVAILABLE:// 更新网络
				service.notificationManager
						.cancel(service.taobaoNotificationId);
				break;
			}
		}
	}
}
