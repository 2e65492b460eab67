/*
 * Binder interface whose single call asks whether the upload service tracks a given order id.
 */
package cn.cylaria.dg.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface IUploadService extends IInterface
{
	public boolean containsOrder(int orderId) throws RemoteException;
}
