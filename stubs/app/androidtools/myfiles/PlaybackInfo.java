package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's PlaybackInfo: its playback parameters. */
public class PlaybackInfo {
    public final Object parameters;

    public PlaybackInfo(Object parameters) {
        this.parameters = parameters;
    }
}
