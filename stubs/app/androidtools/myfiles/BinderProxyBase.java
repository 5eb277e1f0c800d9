package app.androidtools.myfiles;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the ads binder proxy base: sends a request parcel by code and hands back the reply. */
public class BinderProxyBase extends BaseProxy {
    public BinderProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel obtainRequest() {
        return obtainParcel();
    }

    /** The reply, past its exception header; the caller recycles it. */
    public Parcel transact(int code, Parcel request) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e instanceof RemoteException ? ((RemoteException) e).rethrowAsRuntimeException() : (RuntimeException) e;
        } finally {
            request.recycle();
        }
    }
}
