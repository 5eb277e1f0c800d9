package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Format of a track. */
public class TrackFormat {
}
