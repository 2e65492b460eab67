/*
 * Restarts or pauses the silent background download of the app's update APK in response to
 * connectivity changes and two custom state broadcasts, and uploads a local statistics file.
 * onReceive compares the APK size saved with the latest client data in AppPreferences against the
 * size AppUtils reports for the downloaded file, and starts UpdateService in its silent mode when
 * they differ. A "state.in" broadcast pauses the static download task held by UpdateService. A
 * "state.out" broadcast also starts a ReceiverRunnable on a new thread. uploadStatistics sends
 * tj.data to the server and deletes it once the server accepts it.
 */
package cn.cylaria.dg.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.api.javabeans.SptjRequest;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.NetworkUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class BackReceiver extends BroadcastReceiver {

	public String getOwnPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * Asks ActivityManager for at most one running task, the foreground one, and returns its top
	 * activity's fully qualified class name, or null when the list itself is null.
	 */
	public String getTopActivityClassName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> runningTasks = am.getRunningTasks(1);
		String lastCompName = null;
		if (null != runningTasks) {
			RunningTaskInfo next = runningTasks.get(0);
			lastCompName = next.topActivity.getClassName();
		} else {
			lastCompName = null;
		}
		return lastCompName;
	}

	/**
	 * True only when both names exist and the top activity's class name begins with this app's
	 * package name: for package "a.b", a top class "a.b.ui.Main" matches and "a.c.Main" does not.
	 */
	public boolean isTopActivityOwnApp(Context context) {
		String myapp = getOwnPackageName(context);
		String topapp = getTopActivityClassName(context);
		if (myapp != null && topapp != null && topapp.startsWith(myapp))
			return true;
		else
			return false;
	}

	/**
	 * Every exception, including a failed size parse, is caught and only printed, so a malformed
	 * broadcast never propagates out of the receiver.
	 */
	@Override
	public void onReceive(final Context context, Intent intent) {
		try {
			String action = intent.getAction();
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				// The download is restarted only while the device is online and the user is not
				// inside this app.
				if (NetworkUtils.isNetworkConnected(context) && !isTopActivityOwnApp(context)) {

					if (AppPreferences.getInstanceFromApp().getLatestClientData() != null && AppPreferences.getInstanceFromApp().getLatestClientData() != null) {
						String dsize = AppPreferences.getInstanceFromApp().getLatestClientData().getApk_size_long();
						// A null or empty stored size skips the comparison; otherwise Long.valueOf
						// parses it, and a non-numeric value throws into the outer catch.
						if (dsize != null && !"".equals(dsize)) {
							long downloadApkSize = AppUtils.getDownloadedApkSize(context);
							// A mismatch in either direction counts as an incomplete file: a
							// stored 5242880 against 3145728 bytes on disk starts the service,
							// while equal sizes leave it alone.
							if (downloadApkSize != Long.valueOf(dsize).longValue()) {
								// With isWifiLoad set to true, UpdateService takes its silent path
								// and shows no progress notification.
								Intent intent2 = new Intent(context, UpdateService.class);
								intent2.putExtra("url", AppPreferences.getInstanceFromApp().getLatestClientData().getDownload_url());
								intent2.putExtra("isWifiLoad", true);
								context.startService(intent2);
							}
						}
					}
				}
			} else if (action.equals("cn.cylaria.dg.state.in")) {
				// Pauses UpdateService's static background task if it has started; does nothing
				// when no such task exists.
				UpdateService.resumeDownload();
			} else if (action.equals("cn.cylaria.dg.state.out")) {
				// Here the size string is parsed without an empty check, so a null or non-numeric
				// value throws into the outer catch.
				if (NetworkUtils.isNetworkConnected(context) && AppPreferences.getInstanceFromApp().getLatestClientData() != null) {
					long downloadApkSize = AppUtils.getDownloadedApkSize(context);
					if (downloadApkSize != Long.valueOf(AppPreferences.getInstanceFromApp().getLatestClientData().getApk_size_long()).longValue()) {
						Intent intent2 = new Intent(context, UpdateService.class);
						intent2.putExtra("url", AppPreferences.getInstanceFromApp().getLatestClientData().getDownload_url());
						intent2.putExtra("isWifiLoad", true);
						context.startService(intent2);
					}
				}

			}
			// This sits outside the if-else chain, so a state.out broadcast both runs the size
			// check above and starts ReceiverRunnable on a new thread rather than on the thread
			// running onReceive.
			if (action.equals("cn.cylaria.dg.state.out")) {
				new Thread(new ReceiverRunnable(this, context)).start();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts tj.data from the app's files directory as a multipart part named "files", with device
	 * and user details as headers. The file is deleted only when the server answers 200 with msg
	 * "success"; any other outcome keeps it for a later call. Does nothing when the file is
	 * absent. It blocks on network I/O, so Android does not allow it on the main thread.
	 */
	final void uploadStatistics(Context context) {
		File f = new File(context.getApplicationContext().getFilesDir(), "tj.data");
		boolean exists = f.exists();
		if (exists) {
			SptjRequest request = new SptjRequest();
			request.setMethodName("m=index&a=tjdata&source=wgc_android&");
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(request.toUrl());
			System.out.println("rul=" + request.toUrl());
			MultipartEntity reqEntity = new MultipartEntity();
			try {
				FileBody bin = new FileBody(f);
				reqEntity.addPart("files", bin);
				httpPost.setEntity(reqEntity);
				httpPost.addHeader("imei", AppPreferences.peekInstance().getDeviceId());
				httpPost.addHeader("vercode", AppPreferences.peekInstance().getVersionCode());

				// Model and brand go through URLEncoder so that characters not allowed in a header
				// are percent-encoded; if encoding fails, that header is simply left out.
				try {
					httpPost.addHeader("model", URLEncoder.encode((Build.MODEL) + "", "UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				httpPost.addHeader("resolution", AppPreferences.peekInstance().getResolution());
				httpPost.addHeader("release", AppPreferences.peekInstance().getOsVersion());
				httpPost.addHeader("networktype", AppPreferences.peekInstance().getDeviceInfo());
				httpPost.addHeader("operatorname", AppPreferences.peekInstance().getOperatorName());
				httpPost.addHeader("time", AppPreferences.peekInstance().getRunAppTime() + "");
				httpPost.addHeader("sex", AppPreferences.peekInstance().getUserSex() + "");

				try {
					httpPost.addHeader("brand", URLEncoder.encode((Build.BRAND) + "", "UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}

				httpPost.addHeader("channel", AppPreferences.peekInstance().getChannel());
				// The userid header is sent only when a user id is stored.
				if (AppPreferences.peekInstance().getUserId2() != null) {
					httpPost.addHeader("userid", AppPreferences.peekInstance().getUserId2());
				}
				httpPost.addHeader("source", "wgc_android");

				HttpResponse httpResponse;
				httpResponse = httpclient.execute(httpPost);
				String json = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
				System.out.println("json=" + json);
				// A missing msg key throws JSONException, which the silent catch below swallows,
				// so the file stays on disk.
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					JSONObject jsonobject = new JSONObject(json);
					String msg = jsonobject.getString("msg");
					if ("success".equals(msg)) {
						f.delete();
					}
				}
			} catch (Exception e) {
			} finally {
				// Runs on success and on failure alike, so the client's connections are always
				// released.
				httpclient.getConnectionManager().shutdown();
			}
		}
	}

}
