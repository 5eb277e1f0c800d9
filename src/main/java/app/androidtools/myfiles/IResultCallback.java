/*
 * Binder callback interface that delivers a VolumeInfo through onResult.
 */
package app.androidtools.myfiles;

import android.os.IInterface;

public interface IResultCallback extends IInterface {

    public void onResult(VolumeInfo volumeInfo);

}
