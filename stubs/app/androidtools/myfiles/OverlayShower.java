package app.androidtools.myfiles;

import android.content.Context;

/** Stand-in for the ads interface that shows an overlay. */
public interface OverlayShower {
    void showOverlay(boolean immersiveMode, Context context, OverlayEventListener eventListener);
}
