/*
 * Client-side proxy that marshals containsOrder across processes; the write order and transaction
 * code 1 must match UploadServiceStub.onTransact.
 */
package cn.cylaria.dg.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class UploadServiceProxy implements IUploadService
{
	private IBinder remote;


	UploadServiceProxy(IBinder remote)
	{
		this.remote = remote;
	}


	public IBinder asBinder()
	{
		return this.remote;
	}


	public boolean containsOrder(int orderId) throws RemoteException
	{
		boolean result = true;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("cn.cylaria.dg.service.IUploadService");
			data.writeInt(orderId);
			this.remote.transact(1, data, reply, 0);
			// Rethrows an exception written by the remote side before the result is read; a reply
			// of 0 means false, and any other value means true.
			reply.readException();
			int value = reply.readInt();
			if (value == 0)
				result = false;
			return result;
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}

	}
}
