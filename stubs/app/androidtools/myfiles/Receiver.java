package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Player.Listener as told of new playback parameters. */
public interface Receiver {
    void onParametersChanged(Object parameters);
}
