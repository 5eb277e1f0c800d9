package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's DrmSessionEventListener. */
public interface MediaSessionObserver {
}
