/*
 * Client-side Binder proxy for the asset-module service. Each method takes a parcel from
 * obtainParcel, writes the leading string, then optional Bundles or a typed list, then the
 * callback as a strong binder, and sends it with callRemote under a fixed transaction code. The
 * remote side reads the fields in this same order, so reordering the writes or changing a code
 * breaks the call. The methods return nothing; the only handle given to the remote side for
 * answers is the callback binder.
 */
package app.androidtools.myfiles;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class AssetModuleServiceProxy extends BaseProxy implements AssetModuleService {
    public AssetModuleServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface and must equal the one the service
        // declares.
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    @Override // app.androidtools.myfiles.AssetModuleService
    public final void notifyChunkTransferred(String str,
                                             Bundle bundle,
                                             Bundle bundle2,
                                             AssetModuleCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        ParcelCompat.writeOptionalParcelable(parcel, bundle);
        ParcelCompat.writeOptionalParcelable(parcel, bundle2);
        // The callback must itself be an IBinder, or this cast throws ClassCastException; writing
        // it as a strong binder gives the remote process a live handle to call back on.
        parcel.writeStrongBinder((IBinder) callback);
        // Codes in use: 5 chunk transfer, 6 pack states, 7 chunk transferred, 9 remove module, 10
        // cancel download, 11 module completed, 14 download info.
        callRemote(7, parcel);
    }

    @Override // app.androidtools.myfiles.AssetModuleService
    public final void notifyModuleCompleted(String str,
                                            Bundle bundle,
                                            Bundle bundle2,
                                            AssetModuleCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        ParcelCompat.writeOptionalParcelable(parcel, bundle);
        ParcelCompat.writeOptionalParcelable(parcel, bundle2);
        parcel.writeStrongBinder((IBinder) callback);
        callRemote(11, parcel);
    }

    @Override // app.androidtools.myfiles.AssetModuleService
    public final void requestCancelDownload(String str,
                                            Bundle bundle,
                                            AssetModuleCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        // The three-argument variants write a single optional Bundle, so their layout is string,
        // Bundle, binder.
        ParcelCompat.writeOptionalParcelable(parcel, bundle);
        parcel.writeStrongBinder((IBinder) callback);
        callRemote(10, parcel);
    }

    @Override // app.androidtools.myfiles.AssetModuleService
    public final void requestChunkTransfer(String str,
                                           Bundle bundle,
                                           AssetModuleCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        ParcelCompat.writeOptionalParcelable(parcel, bundle);
        parcel.writeStrongBinder((IBinder) callback);
        callRemote(5, parcel);
    }

    @Override // app.androidtools.myfiles.AssetModuleService
    public final void requestDownloadInfo(String str,
                                          List list,
                                          Bundle bundle,
                                          AssetModuleCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        // writeTypedList writes the list size and then each Parcelable element, so the list must
        // hold Parcelable items; a null list is written as length -1.
        parcel.writeTypedList(list);
        ParcelCompat.writeOptionalParcelable(parcel, bundle);
        parcel.writeStrongBinder((IBinder) callback);
        callRemote(14, parcel);
    }

    @Override // app.androidtools.myfiles.AssetModuleService
    public final void requestPackStates(String str,
                                        Bundle bundle,
                                        Bundle bundle2,
                                        AssetModuleCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        ParcelCompat.writeOptionalParcelable(parcel, bundle);
        ParcelCompat.writeOptionalParcelable(parcel, bundle2);
        parcel.writeStrongBinder((IBinder) callback);
        callRemote(6, parcel);
    }

    @Override // app.androidtools.myfiles.AssetModuleService
    public final void requestRemoveModule(String str,
                                          Bundle bundle,
                                          Bundle bundle2,
                                          AssetModuleCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        ParcelCompat.writeOptionalParcelable(parcel, bundle);
        ParcelCompat.writeOptionalParcelable(parcel, bundle2);
        parcel.writeStrongBinder((IBinder) callback);
        callRemote(9, parcel);
    }
}
