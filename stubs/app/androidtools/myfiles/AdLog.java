package app.androidtools.myfiles;

import android.util.Log;

/** Stand-in for the ads log, which writes to the Android log. */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable failure) {
        Log.e(TAG, message, failure);
    }

    public static void logWarning(String message, Throwable failure) {
        Log.w(TAG, message, failure);
    }
}
