/*
 * Reacts to connectivity broadcasts by pausing UpdateService's two download tasks when the network
 * drops and restarting them on worker threads when it returns. Each task has its own flag
 * recording that it was paused here, and only a task whose flag is set is resumed. The
 * availability result is also stored in service.wifiLoading for the rest of the service.
 */
package cn.cylaria.dg.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Message;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.NetworkUtils;

class NetworkChangeReceiver extends BroadcastReceiver
{
	final UpdateService service;
	/**
	 * Set once backupTask has been paused for lost connectivity; its resume needs any connection,
	 * or Wi-Fi when service.isWifiLoad is set.
	 */
	boolean wasAppDisconnected = false;
	/**
	 * Set once the first task has been paused for lost connectivity; that task resumes only when
	 * Wi-Fi is connected.
	 */
	boolean wasNetDisconnected = false;


	NetworkChangeReceiver(UpdateService service)
	{
		this.service = service;
	}


	public void onReceive(Context context, Intent intent)
	{
		// 系统网络条件发生改变
		if (intent.getAction().equals(
				ConnectivityManager.CONNECTIVITY_ACTION))
		{
			// 查看此时是否有网络
			service.wifiLoading = NetworkUtils.isNetworkAvailable(service.getBaseContext());
			// Pauses only a task that has already started; a task that never started is left
			// alone.
			if (!service.wifiLoading
					&& service.taobaoTask != null && service.taobaoTask.isStarted())
			{
				// 更新任务先取消
				service.taobaoTask.pauseAll();
				wasNetDisconnected = true;

				if (service.taobaoHandler != null)
				{
					Message message = service.taobaoHandler
							.obtainMessage(
									UploadNotificationHandler.NET_UNAVAILABLE,
									service.getBaseContext().getString(
											R.string.app_update_network_error));
					service.taobaoHandler.sendMessage(message);
				}
			}
			else if (service.wifiLoading && wasNetDisconnected
					&& NetworkUtils.isWifiConnected(context))
			{
				// 恢复更新
				new NetworkRetryThread(this).start();
			}
			if (!service.wifiLoading
					&& service.backupTask != null
					&& service.backupTask.isStarted())
			{
				// 更新任务先取消
				service.backupTask.pauseAll();
				wasAppDisconnected = true;

				if (service.appHandler != null)
				{
					Message message = service.appHandler
							.obtainMessage(
									UpdateNotificationHandler.NET_UNAVAILABLE,
									service.getBaseContext().getString(
											R.string.app_update_network_error));
					service.appHandler.sendMessage(message);
				}
			}
			else if (service.wifiLoading
					&& wasAppDisconnected
					&& (!service.isWifiLoad || NetworkUtils
							.isWifiConnected(context)))
			{
				// 恢复更新
				new NetworkResumeThread(this).start();
			}
		}
	}
}
