package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's MediaPeriodId as an event key. */
public class MediaSourceKey {
}
