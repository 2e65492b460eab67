/*
 * Drives the in-app update prompt. showUpdateDialog stores the download URL and shows an
 * UpdateDialog whose button text depends on whether the APK already in the files directory matches
 * the stored latest version code. A click goes to UpdateClickHandler, which either installs that
 * file through installApk or starts UpdateService through downloadUpdate, and dismissal goes to
 * UpdateDismissListener. Both handler classes read context, activity and downloadUrl directly as
 * package-private fields.
 */
package cn.cylaria.dg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.dg.api.javabeans.LatestClientData;
import cn.cylaria.dg.service.UpdateService;
import cn.cylaria.shop.widget.MessageDialog;
import cn.cylaria.shop.widget.UpdateDialog;

import java.io.File;

public class UpdateChecker {

	Context context;
	Activity activity;
	/**
	 * Empty until showUpdateDialog copies getDownload_url into it; downloadUpdate shows a failure
	 * toast when that value is null.
	 */
	String downloadUrl="";
	private boolean checking = false;
	private MessageDialog updateDialog = null;
	private Handler handler = new Handler();
	public UpdateChecker(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
	}
    
	/**
	 * Sets permissions of the specified file/folder to 755 (rwxr-xr-x).
	 * 
	 * @param context The context of the application
	 * @param f File whose permissions are to be modified
	 */
	public static void chmodRecursive(Context context, String f) {
		// Acts only on paths under /data/data/. It runs chmod 755 on the file, then walks up
		// through parent directories while the path still contains the package name, so other
		// users can read and search them. For /data/data/pkg/files/wgc.apk it touches the file,
		// files and pkg, and stops at /data/data.
		if (f.startsWith("/data/data/")) {
			final String appPath = context.getPackageName();
			String[] cmd = new String[]{"chmod", "755", f};
			try {
				Runtime.getRuntime().exec(cmd);
				File parent = new File(f);
				while (parent != null && parent.getPath().contains(appPath)) {
					cmd[2] = parent.getPath();
					Runtime.getRuntime().exec(cmd);
					parent = parent.getParentFile();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
	
	void installApk(File file, Context context) {
		chmodRecursive(context, file.toString());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
	
	public void downloadUpdate(){
		if(null == downloadUrl){
			ToastUtil.showToast(context, context.getString(R.string.updatefailed));
		}
		else{
			Intent i = new Intent(context,UpdateService.class);
			i.putExtra("url", downloadUrl);
			i.putExtra("isWifiLoad", false);
			context.startService(i);
		}
	}
	
	public void showUpdateDialog(LatestClientData latestData){
		if (null != latestData) {
			downloadUrl = latestData.getDownload_url();
			final UpdateDialog mUpdateDialog = new UpdateDialog(context);
			
			// This compares against the stored latest data, not the latestData argument; when they
			// match, the dialog offers install-now instead of download.
			if (AppUtils.getDownloadedApkVersion(context) == AppPreferences.getInstanceFromApp().getLatestClientData().getVersion_code()) {
				mUpdateDialog.setUpdateInfo(latestData, context.getString(R.string.versionupdate), context.getString(R.string.downloadyet_installnow),0);
			} else {
				mUpdateDialog.setUpdateInfo(latestData, context.getString(R.string.versionupdate), context.getString(R.string.downloadnow),0);
			}
			Window window = mUpdateDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
			mUpdateDialog.setCanceledOnTouchOutside(true);
			mUpdateDialog.show();
			mUpdateDialog.setListener(new UpdateClickHandler(this, mUpdateDialog));
			mUpdateDialog.setOnDismissListener(new UpdateDismissListener(this));
			// MainActivity gets onPostInit once the dialog is showing; UpdateDismissListener calls
			// onPreInit when it closes.
			if(activity instanceof MainActivity) {
				((MainActivity)activity).onPostInit();
			}
		} 
	}
	
}
