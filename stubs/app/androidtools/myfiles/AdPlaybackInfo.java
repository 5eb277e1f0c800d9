package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's AdPlaybackState. */
public class AdPlaybackInfo {
    public static final AdPlaybackInfo EMPTY = new AdPlaybackInfo();
}
