/*
 * Restarts UpdateService.backupTask on a worker thread so the connectivity callback returns at
 * once; any failure is only printed.
 */
package cn.cylaria.dg.service;

class NetworkResumeThread extends Thread
{
	final NetworkChangeReceiver receiver;


	NetworkResumeThread(NetworkChangeReceiver receiver)
	{
		this.receiver = receiver;
	}


	public void run()
	{
		try
		{
			receiver.service.backupTask.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
