/*
 * Starts UpdateService.backupTask on a separate thread; if starting throws, it posts FAILED with
 * the network-error text so appHandler reports it, unregisters the connectivity receiver and stops
 * the service.
 */
package cn.cylaria.dg.service;

import android.os.Message;

import cn.cylaria.app.R;

class AppUpdateThread extends Thread
{
	final UpdateService service;


	AppUpdateThread(UpdateService service)
	{
		this.service = service;
	}


	public void run()
	{
		try
		{
			service.backupTask.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();

			Message message = service.appHandler
					.obtainMessage(
							UpdateNotificationHandler.FAILED,
							service.getBaseContext().getString(
									R.string.app_update_network_error));
			service.appHandler.sendMessage(message);
		}
	}
}
