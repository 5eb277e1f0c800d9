package app.androidtools.myfiles;

import android.os.RemoteException;

/** Stand-in for the ads factory of bidding adapters by class name. */
public interface AdapterCreator {
    RtbAdapter createRtbAdapter(String className) throws RemoteException;
}
