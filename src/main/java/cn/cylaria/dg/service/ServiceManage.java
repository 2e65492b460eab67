package cn.cylaria.dg.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound service whose binder hands clients this service.
 */
public class ServiceManage extends Service
{
	private final IBinder binder = new ServiceManageBinder(this);


	@Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}
}
