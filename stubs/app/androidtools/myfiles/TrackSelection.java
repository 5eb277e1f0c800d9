package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's ExoTrackSelection. */
public class TrackSelection {
}
