/*
 * Starts UpdateService's non-backup download task on its own thread; if starting throws, it posts
 * FAILED with the network-error text to that task's handler. The constant is
 * UpdateNotificationHandler's, whose value equals UploadNotificationHandler.FAILED.
 */
package cn.cylaria.dg.service;

import android.os.Message;

import cn.cylaria.app.R;

class UpdateCheckThread extends Thread
{
	final UpdateService service;


	UpdateCheckThread(UpdateService service)
	{
		this.service = service;
	}


	public void run()
	{
		try
		{
			service.taobaoTask.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();

			Message message = service.taobaoHandler
					.obtainMessage(
							UpdateNotificationHandler.FAILED,
							service.getBaseContext().getString(
									R.string.app_update_network_error));
			service.taobaoHandler.sendMessage(message);
		}
	}
}
