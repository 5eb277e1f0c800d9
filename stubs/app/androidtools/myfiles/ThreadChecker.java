package app.androidtools.myfiles;

import android.os.Looper;

/** Stand-in for the ads check of the UI thread. */
public final class ThreadChecker {
    private ThreadChecker() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
