package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's load event info. */
public class ListenerHolder {
}
