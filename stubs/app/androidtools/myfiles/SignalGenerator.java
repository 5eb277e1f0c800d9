package app.androidtools.myfiles;

import android.content.Context;

/** Stand-in for the ads generator of a bidding signal: the app's package and the time it was made. */
public class SignalGenerator {
    public String generate(Context context) {
        return context.getPackageName() + ":" + Telemetry.clock().now();
    }
}
