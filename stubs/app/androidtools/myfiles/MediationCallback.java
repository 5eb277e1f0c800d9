package app.androidtools.myfiles;

import android.os.RemoteException;

/** Stand-in for the ads mediation callback. */
public interface MediationCallback {
    void onFailureDetails(RewardedEventParcel error) throws RemoteException;

    void onFailureWithMessage(int code, String message) throws RemoteException;

    void onFailure(int code) throws RemoteException;
}
