/*
 * Binder whose only content is a package-visible reference to its ServiceManage.
 */
package cn.cylaria.dg.service;

import android.os.Binder;

class ServiceManageBinder extends Binder
{
	final ServiceManage manager;


	ServiceManageBinder(ServiceManage manager)
	{
		this.manager = manager;
	}
}
