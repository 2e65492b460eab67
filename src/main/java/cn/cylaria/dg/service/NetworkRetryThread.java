/*
 * Restarts the service's other, non-backup download task on a worker thread after connectivity
 * returns; failures are only printed.
 */
package cn.cylaria.dg.service;

class NetworkRetryThread extends Thread
{
	final NetworkChangeReceiver receiver;


	NetworkRetryThread(NetworkChangeReceiver receiver)
	{
		this.receiver = receiver;
	}


	public void run()
	{
		try
		{
			receiver.service.taobaoTask.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
