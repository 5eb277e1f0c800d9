package app.androidtools.myfiles;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for a mediation bidding adapter, which answers through the callback it is given. */
public interface RtbAdapter {
    void requestSignals(Binder context, String adUnitId, Bundle extras, Bundle params, String adSpec, SignalCallback callback)
            throws RemoteException;
}
