package app.androidtools.myfiles;

/** Stand-in for the ads overlay settings. */
public class OverlaySettings {
    public final boolean startMuted;
    public final boolean allowClose;
    public final boolean customControls;
    public final float volume;
    public final int orientation;
    public final boolean immersive;
    public final boolean customCloseAllowed;
    public final boolean fullscreen;

    public OverlaySettings(boolean startMuted, boolean allowClose, boolean customControls, float volume, int orientation,
            boolean immersive, boolean customCloseAllowed, boolean fullscreen) {
        this.startMuted = startMuted;
        this.allowClose = allowClose;
        this.customControls = customControls;
        this.volume = volume;
        this.orientation = orientation;
        this.immersive = immersive;
        this.customCloseAllowed = customCloseAllowed;
        this.fullscreen = fullscreen;
    }
}
