/*
 * Same percentage-throttled listener as AppDownloadListener, but its progress, FAILED and SUCCESS
 * messages go to the handler of the service's non-backup download task.
 */
package cn.cylaria.dg.service;

import android.os.Message;

import java.io.File;

import cn.cylaria.app.R;
import cn.cylaria.dg.download.DownloadTask;
import cn.cylaria.dg.download.ProgressListener;

class UpdateDownloadListener implements ProgressListener
{
	final UpdateService service;
	private final File file;
	int progress;

	UpdateDownloadListener(UpdateService service, File file)
	{
		this.service = service;
		this.file = file;
		this.progress = 0;
	}

	@Override
	public void onStart()
	{

	}


	@Override
	public void onProgress(int total, int progress)
	{
		// Long arithmetic avoids int overflow: for 30000000 of 40000000 bytes, 30000000 * 100
		// exceeds the int range, but as a long it gives 75.
		this.progress = (int) ((long) progress * 100 / total);
		// Shares service.progress with AppDownloadListener; a message is sent only after a rise of
		// at least one point, and the handler reads the stored value, not the message's 0.
		if (this.progress - service.progress >= 1)
		{
			service.progress = this.progress;
			Message message = service.taobaoHandler.obtainMessage(
					UpdateNotificationHandler.PROGRESS, 0);
			service.taobaoHandler.sendMessage(message);
		}
	}


	@Override
	public void onChunkError(int id, DownloadTask task)
	{
		Message message = service.taobaoHandler
				.obtainMessage(
						UpdateNotificationHandler.FAILED,
						service.getBaseContext().getString(
								R.string.app_update_network_error));
		service.taobaoHandler.sendMessage(message);
	}


	@Override
	public void onComplete()
	{
		Message message = service.taobaoHandler.obtainMessage(
				UpdateNotificationHandler.SUCCESS, file);
		service.taobaoHandler.sendMessage(message);
	}
}
