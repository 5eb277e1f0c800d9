package app.androidtools.myfiles;

import android.os.Bundle;
import android.os.RemoteException;
import java.util.List;

/** Stand-in for Play Core's IAssetModuleService: the asset delivery calls. */
public interface AssetModuleService {
    void requestPackStates(String packageName, Bundle modules, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void requestDownloadInfo(String packageName, List modules, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void requestChunkTransfer(String packageName, Bundle chunk, AssetModuleCallback callback) throws RemoteException;

    void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void requestRemoveModule(String packageName, Bundle module, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void requestCancelDownload(String packageName, Bundle modules, AssetModuleCallback callback) throws RemoteException;

    void notifyModuleCompleted(String packageName, Bundle module, Bundle options, AssetModuleCallback callback) throws RemoteException;
}
