/*
 * Client-side binder proxy for a native ad image. Each getter sends a request from obtainRequest
 * through transact under its own code, reads one value from the reply and recycles the reply. The
 * codes 1 to 5 and the reply types (image binder, Uri, scale, width, height) must match the remote
 * interface named by the descriptor string.
 */
package app.androidtools.myfiles;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdImageProxy extends BinderProxyBase implements NativeAdImage {
    /**
     * Creates an instance from an {@link IBinder} object.
     */
    public NativeAdImageProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    @Override
    public double getScale() {
        final Parcel rq = transact(3, obtainRequest());
        final double result = rq.readDouble();
        rq.recycle();
        return result;
    }

    @Override
    public int getHeight() {
        final Parcel rq = transact(5, obtainRequest());
        final int result = rq.readInt();
        rq.recycle();
        return result;
    }

    @Override
    public Uri getUri() {
        final Parcel rq = transact(2, obtainRequest());
        final Uri result = (Uri) ParcelReader.readParcelable(rq, Uri.CREATOR);
        rq.recycle();
        return result;
    }

    @Override
    public Binder getImage() {
        Binder remoteObj;
        final Parcel rq = transact(1, obtainRequest());
        // Turns the returned strong binder into an interface object with Binder.Stub.asInterface
        // before the reply parcel is recycled.
        remoteObj = Binder.Stub.asInterface(rq.readStrongBinder());
        rq.recycle();
        return remoteObj;
    }
    @Override
    public int getWidth() {
        final Parcel rq = transact(4, obtainRequest());
        final int result = rq.readInt();
        rq.recycle();
        return result;
    }
}
