package app.androidtools.myfiles;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for Play services' IObjectWrapper: an object handed across a binder. */
public interface Binder extends IInterface {
    abstract class Stub extends android.os.Binder implements Binder {
        public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The local object when the binder is in this process, else a wrapper of the remote one. */
        public static Binder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof Binder ? (Binder) local : () -> binder;
        }
    }
}
