package app.androidtools.myfiles;

import android.os.Bundle;

/** Stand-in for the ads request parcel: where it comes from, and the network extras. */
public class RequestParams {
    public final String source;
    public final Bundle networkExtras;

    public RequestParams(String source, Bundle networkExtras) {
        this.source = source;
        this.networkExtras = networkExtras;
    }
}
