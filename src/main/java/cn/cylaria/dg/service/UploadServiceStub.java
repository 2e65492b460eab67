/*
 * Server side of IUploadService: attaching itself under the descriptor lets asInterface give
 * same-process callers this object directly, while other processes get an UploadServiceProxy.
 * onTransact decodes code 1 into a containsOrder call and writes the result back as 1 or 0.
 */
package cn.cylaria.dg.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UploadServiceStub extends Binder implements
		IUploadService
{
	  public UploadServiceStub()
	  {
	    this.attachInterface(this, "cn.cylaria.dg.service.IUploadService");
	  }

	  public static IUploadService asInterface(IBinder binder)
	  {
	    if (binder == null)
	      return null;
	    IInterface localInterface = binder.queryLocalInterface("cn.cylaria.dg.service.IUploadService");
	    // A same-process caller gets the local object, so its calls skip parceling.
	    if ((localInterface != null) && ((localInterface instanceof IUploadService)))
	      return (IUploadService)localInterface;
	    return new UploadServiceProxy(binder);
	  }

	  public IBinder asBinder()
	  {
	    return this;
	  }

	  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
	    throws RemoteException
	  {
	    switch (code)
	    {
	    default:
	      return super.onTransact(code, data, reply, flags);
	    // Answers this code by writing back the interface descriptor.
	    case 1598968902:
	      reply.writeString("cn.cylaria.dg.service.IUploadService");
	      return true;
	    // Code 1 falls out of the switch into the containsOrder handling below.
	    case 1:
	    }
	    data.enforceInterface("cn.cylaria.dg.service.IUploadService");
	    boolean result = containsOrder(data.readInt());
	    reply.writeNoException();
	    reply.writeInt(result ? 1 : 0);
	    return true;
	  }
}
