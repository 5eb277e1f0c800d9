package app.androidtools.myfiles;

/** Stand-in for the ads listener of an overlay being shown. */
public interface OverlayEventListener {
    void onShowing();
}
