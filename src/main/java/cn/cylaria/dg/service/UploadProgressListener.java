/*
 * Converts the bytes sent for the current multipart upload into a percentage of
 * service.totalLength, marks the status UPLOADING and broadcasts it as not done.
 */
package cn.cylaria.dg.service;

import android.util.Log;

import cn.cylaria.dg.util.ProgressCallback;

class UploadProgressListener implements ProgressCallback
{
	final UploadService service;
	private final UploadStatus status;


	UploadProgressListener(UploadService service, UploadStatus status)
	{
		this.service = service;
		this.status = status;
	}


	@Override
	public void onProgress(long completed)
	{
		// For example, 512 of 2048 bytes gives 25; totalLength must be set before sending starts.
		status.progress = (int) (((float) completed / service.totalLength) * 100);
		status.status = UploadState.UPLOADING;
		Log.d("sonzer", UploadService.TAG + "->下载大小：" + completed + ",百比比："
				+ status.progress);
		service.broadcastStatus(service.orderId, false, status);
	}
}
