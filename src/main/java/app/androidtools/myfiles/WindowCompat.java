/*
 * Forwards setDecorFitsSystemWindows to the platform Window through the nested Api30 class.
 */
package app.androidtools.myfiles;

import android.view.Window;

public abstract class WindowCompat {
    public abstract static class Api30 {
        /**
         * Window.setDecorFitsSystemWindows exists only from Android API level 30, so callers must
         * run on that level or newer.
         */
        public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        app.androidtools.myfiles.WindowCompat.Api30.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

}
