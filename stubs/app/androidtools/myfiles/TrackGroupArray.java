package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's TrackGroupArray. */
public class TrackGroupArray {
}
