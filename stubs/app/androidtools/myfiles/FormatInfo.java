package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Format. */
public class FormatInfo {
}
