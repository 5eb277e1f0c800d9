package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's SeekParameters. */
public class SeekParameters {
}
