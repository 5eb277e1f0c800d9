package app.androidtools.myfiles;

import android.content.Context;

/** Stand-in for the ads client that asks whether debug logging is on; no ad service answers here. */
public class DebugLoggingClient {
    public final Context context;

    public DebugLoggingClient(Context context) {
        this.context = context;
    }

    public PendingResult refresh() {
        return new PendingResult();
    }
}
