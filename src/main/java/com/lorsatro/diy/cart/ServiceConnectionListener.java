/*
 * Tracks CartFragment's binding to the upload service. On connect it asks the service whether
 * order 999 is present and passes that answer to registerUploadReceiver. On disconnect it clears
 * serviceBound.
 */
package com.lorsatro.diy.cart;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import cn.cylaria.dg.service.IUploadService;
import cn.cylaria.dg.service.UploadServiceStub;

class ServiceConnectionListener implements ServiceConnection {

	final CartFragment owner;

	ServiceConnectionListener(CartFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		try {
			final IUploadService uploadService = UploadServiceStub
					.asInterface(service);
			// serviceBound becomes true only when both calls succeed; an exception leaves it
			// unchanged and is only logged.
			owner.registerUploadReceiver(uploadService.containsOrder(999));
			owner.serviceBound = true;
		} catch (final Exception e) {
			Log.e("ServiceConnection", e.toString(), e);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		owner.serviceBound = false;
	}
	
}
