/*
 * Runnable that first invokes the global AppFlags.callback when one is set, then has the
 * BackReceiver upload statistics using the context captured at construction.
 */
package cn.cylaria.dg.service;

import android.content.Context;

import cn.cylaria.app.AppFlags;

class ReceiverRunnable implements Runnable
{
	private final Context context;
	final BackReceiver receiver;

	ReceiverRunnable(BackReceiver receiver, Context context)
	{
		this.receiver = receiver;
		this.context = context;
	}


	@Override
	public void run()
	{
		if (AppFlags.callback != null)
		{
			AppFlags.callback.invoke();
		}

		this.receiver.uploadStatistics(context);
	}
}
