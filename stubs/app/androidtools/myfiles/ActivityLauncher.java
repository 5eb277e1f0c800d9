package app.androidtools.myfiles;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ads UI helpers: the main thread's handler and the label of a test ad. */
public final class ActivityLauncher {
    public static final Handler l = new Handler(Looper.getMainLooper());

    private ActivityLauncher() {
    }

    public static String e0() {
        return "Ad";
    }
}
