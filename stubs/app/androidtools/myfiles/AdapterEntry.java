package app.androidtools.myfiles;

import android.os.Bundle;

/** Stand-in for an ads adapter configuration: its class, its parameters and how to start it. */
public class AdapterEntry {
    public final String className;
    public final Bundle params;
    public final boolean createRtb;
    public final boolean loadAdapter;

    public AdapterEntry(String className, Bundle params, boolean createRtb, boolean loadAdapter) {
        this.className = className;
        this.params = params;
        this.createRtb = createRtb;
        this.loadAdapter = loadAdapter;
    }
}
