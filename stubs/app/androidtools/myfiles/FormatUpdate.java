package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Format as reported on a change. */
public class FormatUpdate {
}
