package app.androidtools.myfiles;

/** Stand-in for the ads video options of an overlay. */
public class VideoOptions {
    public final boolean muted;
    public final boolean customControls;
    public final float volume;

    public VideoOptions(boolean muted, boolean customControls, float volume) {
        this.muted = muted;
        this.customControls = customControls;
        this.volume = volume;
    }

    public boolean startMuted(boolean defaultValue) {
        return muted;
    }

    public boolean isCustomControlsEnabled() {
        return customControls;
    }

    public float getVolume() {
        return volume;
    }
}
