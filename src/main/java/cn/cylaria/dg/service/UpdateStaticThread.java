/*
 * Starts the static UpdateService.appTask on a worker thread; failures are only printed, and no
 * handler is told.
 */
package cn.cylaria.dg.service;

class UpdateStaticThread extends Thread
{
	final UpdateService service;


	UpdateStaticThread(UpdateService service)
	{
		this.service = service;
	}


	public void run()
	{
		try
		{
			UpdateService.appTask.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
