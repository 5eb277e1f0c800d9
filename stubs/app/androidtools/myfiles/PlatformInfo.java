package app.androidtools.myfiles;

import android.os.Build;

/** Stand-in for ExoPlayer's Util.SDK_INT. */
public final class PlatformInfo {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
