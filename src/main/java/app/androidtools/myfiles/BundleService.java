package app.androidtools.myfiles;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface that handles a Bundle request.
 */
public interface BundleService extends IInterface {
    /**
     * Handles a request Bundle and returns the reply.
     */
    Bundle handleBundle(Bundle a);
}
