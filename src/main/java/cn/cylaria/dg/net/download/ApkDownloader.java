package cn.cylaria.dg.net.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import cn.cylaria.dg.api.javabeans.BoutiqueAppData;
import cn.cylaria.dg.util.AppUtils;

import java.io.File;

/**
 * Shows a recommended app's download progress as a notification and installs the finished file.
 * The image loader its callers pass is not needed for that.
 */
public class ApkDownloader {

	private final Context context;
	private final BoutiqueAppData app;
	private final NotificationManager notifications;

	public ApkDownloader(Context context, BoutiqueAppData app, com.nostra13.universalimageloader.core.ImageLoader imageLoader) {
		this.context = context;
		this.app = app;
		notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notifications.createNotificationChannel(new NotificationChannel("apk_download", "Downloads", NotificationManager.IMPORTANCE_LOW));
	}

	/**
	 * progress is in percent.
	 */
	public void setProgress(long progress) {
		notifications.notify(app.getApk_id(), new Notification.Builder(context, "apk_download")
				.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(app.getApk_name())
				.setProgress(100, (int) progress, false).build());
	}

	public void install(File apk) {
		notifications.cancel(app.getApk_id());
		AppUtils.openApkFile(context, apk.getPath());
	}
}
