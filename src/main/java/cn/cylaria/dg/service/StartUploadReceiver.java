/*
 * On the start-upload broadcast, loads all stored orders and registers them with UploadService,
 * but only while no upload is running. Registering records status entries and does not itself
 * start an upload.
 */
package cn.cylaria.dg.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorsatro.diy.order.OrderHandler;

class StartUploadReceiver extends BroadcastReceiver
{
	final UploadService service;


	StartUploadReceiver(UploadService service)
	{
		this.service = service;
	}


	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.d("sonzer", UploadService.TAG + "->mStartUploadOrderReceiver,onReceive");
		if (!service.uploading)
		{
			service.enqueueOrders(OrderHandler.loadAllOrders());
		}
	}
}
