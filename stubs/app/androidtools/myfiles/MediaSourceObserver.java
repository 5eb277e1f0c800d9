package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's MediaSourceEventListener. */
public interface MediaSourceObserver {
}
