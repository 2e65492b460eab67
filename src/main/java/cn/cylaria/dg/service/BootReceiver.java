/*
 * Clears the download notification for a package once Android reports that package as installed,
 * and records an install event through UrlTracker. A package whose download the app recorded,
 * meaning it has a positive stored version code, has its notification cancelled under its stored
 * apk ID. Otherwise the Taobao package's notification, 80001, is cleared only when the installed
 * version equals the stored Taobao version code.
 */
package cn.cylaria.dg.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.util.UrlTracker;

public class BootReceiver extends BroadcastReceiver {

	private int installedVersionCode = -1;

	NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent1) {
		try {
			// For package broadcasts the data URI has the form package:<name>, so the
			// scheme-specific part is the package name; a broadcast without data throws and lands
			// in the catch.
			String packageName = intent1.getData().getSchemeSpecificPart();
			//当通知栏apk安装完毕,去掉通知栏通知
			if (intent1.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
				PackageManager pm = context.getPackageManager();
				PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
				installedVersionCode = pi.versionCode;
				// A positive stored version code marks a download this app tracked. A stored apk
				// ID that is not numeric makes Integer.valueOf throw into the catch.
				int vcode = AppPreferences.peekInstance().getApkVercode(packageName);
				if (vcode > 0) {
					NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					if (mNotificationManager != null) {
						int id = Integer.valueOf(AppPreferences.peekInstance().getApkId(packageName));
						mNotificationManager.cancel(id);
						UrlTracker.trackEvent(context, AppPreferences.peekInstance().getApkId(packageName) + "", "3");

					}
				} else if (packageName.equals("com.taobao.taobao") && installedVersionCode == AppPreferences.getInstanceFromApp().getTaobaoVercode()) {
					// Reached only when no positive code is stored. Resetting the stored Taobao
					// code to -1 keeps a later install of the same package from matching again.
					notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					if (notificationManager != null) {
						notificationManager.cancel(Integer.valueOf("80001"));
						UrlTracker.trackEvent(context, "80001", "3");
						AppPreferences.getInstanceFromApp().setTaobaoVercode(-1);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
