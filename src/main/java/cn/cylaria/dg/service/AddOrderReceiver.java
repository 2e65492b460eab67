/*
 * Handles the add-order broadcast by copying the order id, upload list and token from the intent
 * into UploadService. It then registers a fresh UploadStatus for that order and asks the service
 * to start uploading.
 */
package cn.cylaria.dg.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.cylaria.dg.api.javabeans.OrderProductUpload;

import java.util.ArrayList;

class AddOrderReceiver extends BroadcastReceiver
{
	final UploadService service;


	AddOrderReceiver(UploadService service)
	{
		this.service = service;
	}


	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.d("sonzer", UploadService.TAG + "->mAddOrderToQueueReceiver,onReceive");
		service.retryCount = 0;
		if (intent != null)
		{
			// Cleared so that startUpload2 below is not skipped; a missing orderId extra yields
			// order id 0.
			service.uploading = false;
			service.orderId = intent.getIntExtra("orderId", 0);
			service.uploadData = (ArrayList<OrderProductUpload>) intent.getSerializableExtra("upload_data");
			service.accessToken = intent.getStringExtra("accesToken");
			UploadStatus status = new UploadStatus();
			status.orderId = service.orderId;
			service.statusMap.put(status.orderId, status);
			service.startUpload2();

		}
	}
}
