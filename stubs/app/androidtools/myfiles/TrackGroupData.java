package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's TrackGroup. */
public class TrackGroupData {
}
