/*
 * Downloads either the Taobao APK or this app's update APK, using DownloadManager2 tasks backed by
 * a DownloadDao store with one thread each, and opens the package installer when a download
 * finishes. onStartCommand needs a "url" extra; a "filename" of "taobao" picks the Taobao path
 * with notification 80001. Any other value picks the update path: with isWifiLoad it silently
 * fills the static appTask, otherwise it shows notification 1234 and fills backupTask. Both update
 * tasks write wgc.apk in the files directory. The notified paths register connectivityReceiver and
 * hand their task to a worker thread.
 */
package cn.cylaria.dg.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import cn.cylaria.app.R;
import cn.cylaria.dg.database.DownloadDao;
import cn.cylaria.dg.download.DownloadManager2;
import cn.cylaria.dg.util.UpdateChecker;
import cn.cylaria.dg.util.UrlTracker;

import java.io.File;

public class UpdateService extends Service {

	NotificationManager notificationManager;
	Notification notification;

	NotificationManager appNotificationManager;
	Notification appNotification;

	int progress = 0;
	int notificationId = 1234;
	/**
	 * Parses to 80001, the same ID that BootReceiver cancels once Taobao is installed.
	 */
	int taobaoNotificationId = Integer.valueOf("80001");
	DownloadManager2 backupTask = null;
	/**
	 * Static, so it outlives this service instance and resumeDownload can reach it without one.
	 */
	static DownloadManager2 appTask = null;
	DownloadManager2 taobaoTask = null;
	UploadNotificationHandler taobaoHandler;
	UpdateNotificationHandler appHandler;
	boolean wifiLoading;
	/**
	 * Set again on every start command: false for Taobao, and taken from the intent extra (default
	 * false) for updates.
	 */
	boolean isWifiLoad = false;

	RemoteViews taobaoRemoteViews;
	RemoteViews appRemoteViews;

	/**
	 * Registered by both notified download paths to react to connectivity changes while they run.
	 */
	BroadcastReceiver connectivityReceiver = new NetworkChangeReceiver(this);

	/**
	 * Pauses the background update task only if it exists and has started; being static, it can be
	 * called from BackReceiver without a service instance.
	 */
	public static void resumeDownload() {
		if (appTask != null) {
			if (appTask.isStarted()) {
				appTask.pauseAll();
			}
		}
	}

	/**
	 * Shows a progress notification with ID 80001 built from the download_progress layout, then
	 * posts message 3 to a handler. The download itself starts only for a URL other than the bare
	 * Taobao CDN host.
	 */
	private void startTaobaoDownload(Intent intent) {
		isWifiLoad = false;
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = android.R.drawable.stat_sys_download;
		notification.tickerText = "正在下载";
		notification.when = System.currentTimeMillis();
		notification.defaults = Notification.DEFAULT_LIGHTS;

		taobaoRemoteViews = new RemoteViews(getPackageName(), R.layout.download_progress);
		notification.contentView = taobaoRemoteViews;

		taobaoRemoteViews.setTextViewText(R.id.info, "手机淘宝");
		taobaoRemoteViews.setImageViewResource(R.id.icon, R.drawable.download_taobao);

		Intent notificationIntent = new Intent();
		// An empty Intent gives the in-progress notification a content intent that opens nothing
		// specific; the completion methods later swap in the installer intent.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		notification.setLatestEventInfo(this, "", "", contentIntent);

		notificationManager.notify(taobaoNotificationId, notification);

		// Looper.myLooper() is the looper of the calling thread, which is the main thread when
		// this runs from onStartCommand, so the handler's messages are handled there.
		taobaoHandler = new UploadNotificationHandler(this, Looper.myLooper(), this);
		Message msg = taobaoHandler.obtainMessage(3, 0);
		taobaoHandler.sendMessage(msg);

		if (!intent.getStringExtra("url").equals("http://download.taobaocdn.com")) {
			IntentFilter f = new IntentFilter();
			f.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(connectivityReceiver, f);
			downloadTaobaoApp(intent.getStringExtra("url"));
		}

	}

	/**
	 * Makes the downloaded file readable through UpdateChecker.chmodRecursive, launches the
	 * package installer for it, and sets the app-update notification (ID 1234) to a full progress
	 * bar with the done text. The installer is also its content intent, so tapping it reopens the
	 * installer.
	 */
	final void onTaobaoDownloadFinished(File targetFile, final Context mContext) {
		UpdateChecker.chmodRecursive(mContext, targetFile.toString());
		final Intent installAppIntent = new Intent(Intent.ACTION_VIEW);
		installAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		installAppIntent.setAction(android.content.Intent.ACTION_VIEW);
		installAppIntent.setDataAndType(Uri.fromFile(targetFile), "application/vnd.android.package-archive");
		mContext.startActivity(installAppIntent);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, installAppIntent, 0);

		appNotification.setLatestEventInfo(this, "", "", contentIntent);
		appRemoteViews.setTextViewText(R.id.progressText, mContext.getString(R.string.download_donebtn));
		appRemoteViews.setProgressBar(R.id.progress, 100, 100, false);

		appNotification.icon = R.drawable.download_app;
		appNotification.contentView = appRemoteViews;
		appNotificationManager.notify(notificationId, appNotification);
	}

	private void downloadTaobaoApp(String url) {
		// A new task is built only when none exists or the previous one has not started, so
		// repeated start commands while a download runs create no second task.
		if (taobaoTask == null || !taobaoTask.isStarted()) {
			taobaoTask = new DownloadManager2();
			DownloadDao store = new DownloadDao(getBaseContext());
			taobaoTask.setTaskStore(store);
			taobaoTask.setThreadCount(1);
			// Any earlier wgc_tb.apk is deleted so the new task writes into a fresh file.
			File file = new File(getBaseContext().getFilesDir() + "/wgc_tb.apk");
			if (file.exists()) {
				file.delete();
			}
			taobaoTask.removeTasks(url);
			taobaoTask.setLocalPath(file.toString());
			taobaoTask.setUrl(url);
			taobaoTask.addProgressListener(new UpdateDownloadListener(this, file));
			new UpdateCheckThread(this).start();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

	}

	/**
	 * Makes the file readable, launches the package installer, sets the Taobao notification (ID
	 * 80001) to a full progress bar with the done text, and records event "2" for ID 80001 through
	 * UrlTracker.
	 */
	final void onDownloadFinished(File targetFile, final Context mContext) {
		UpdateChecker.chmodRecursive(mContext, targetFile.toString());
		final Intent installAppIntent = new Intent(Intent.ACTION_VIEW);
		installAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		installAppIntent.setAction(android.content.Intent.ACTION_VIEW);
		installAppIntent.setDataAndType(Uri.fromFile(targetFile), "application/vnd.android.package-archive");
		mContext.startActivity(installAppIntent);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, installAppIntent, 0);

		notification.setLatestEventInfo(this, "", "", contentIntent);
		taobaoRemoteViews.setTextViewText(R.id.progressText, mContext.getString(R.string.download_donebtn));
		taobaoRemoteViews.setProgressBar(R.id.progress, 100, 100, false);

		notification.icon = R.drawable.download_taobao;
		notification.contentView = taobaoRemoteViews;
		notificationManager.notify(taobaoNotificationId, notification);
		UrlTracker.trackEvent(getBaseContext(), "80001", "2");
	}

	/**
	 * A null intent or one without a "url" extra starts nothing; every path returns the base
	 * class's result.
	 */
	@SuppressLint("NewApi")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			if (intent.getStringExtra("url") != null) {
				if (intent.getStringExtra("filename") != null && intent.getStringExtra("filename").equals("taobao")) {
					startTaobaoDownload(intent);
				} else {
					startUpdateDownload(intent);

				}
				return super.onStartCommand(intent, flags, startId);
			}
		}

		return super.onStartCommand(intent, flags, startId);
	}

	private void startUpdateDownload(Intent intent) {
		// A missing extra means false, which selects the notified download.
		isWifiLoad = intent.getBooleanExtra("isWifiLoad", false);
		if (isWifiLoad) {
			downloadAppInBackground(intent.getStringExtra("url"));
		} else {
			// Builds a download_progress notification with ID 1234, titled with the app name plus
			// "更新", before the download is configured.
			appNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			appNotification = new Notification();
			appNotification.icon = android.R.drawable.stat_sys_download;
			appNotification.tickerText = getString(R.string.app_name) + "更新";
			appNotification.when = System.currentTimeMillis();
			appNotification.defaults = Notification.DEFAULT_LIGHTS;

			appRemoteViews = new RemoteViews(getPackageName(), R.layout.download_progress);
			appNotification.contentView = appRemoteViews;

			Intent notificationIntent = new Intent();
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
			appNotification.setLatestEventInfo(this, "", "", contentIntent);

			appNotificationManager.notify(notificationId, appNotification);

			appHandler = new UpdateNotificationHandler(this, Looper.myLooper(), this);
			Message msg = appHandler.obtainMessage(3, 0);
			appHandler.sendMessage(msg);

			IntentFilter f = new IntentFilter();
			f.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(connectivityReceiver, f);
			// Receiver registration happens before the task is configured; the same receiver
			// object is used for the Taobao path as well.
			downloadAppUpdate(intent.getStringExtra("url"));
		}
	}

	/**
	 * Deletes any old wgc.apk, points a single-thread backupTask at it with an
	 * AppDownloadListener, and hands it to AppUpdateThread, unless backupTask has already started.
	 */
	private void downloadAppUpdate(String url) {
		if (backupTask == null || !backupTask.isStarted()) {
			backupTask = new DownloadManager2();
			DownloadDao store = new DownloadDao(getBaseContext());
			backupTask.setTaskStore(store);
			backupTask.setThreadCount(1);
			File file = new File(getBaseContext().getFilesDir() + "/wgc.apk");
			if (file.exists()) {
				file.delete();
			}
			backupTask.removeTasks(url);
			backupTask.setLocalPath(file.toString());
			backupTask.setUrl(url);
			backupTask.addProgressListener(new AppDownloadListener(this, file));
			new AppUpdateThread(this).start();
		}
	}

	private void downloadAppInBackground(String url) {
		// The silent task is built only while the notified backupTask is idle, because both write
		// the same wgc.apk. It also waits until any earlier appTask has not started. Unlike the
		// notified path, no progress listener is attached.
		if (backupTask == null || !backupTask.isStarted()) {
			if (appTask == null || !appTask.isStarted()) {
				appTask = new DownloadManager2();
				DownloadDao store = new DownloadDao(getBaseContext());
				appTask.setTaskStore(store);
				appTask.setThreadCount(1);
				File file = new File(getBaseContext().getFilesDir() + "/wgc.apk");
				if (file.exists()) {
					file.delete();
				}
				appTask.removeTasks(url);
				appTask.setLocalPath(file.toString());
				appTask.setUrl(url);
				new UpdateStaticThread(this).start();
			}
		}
	}
}
