package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's SampleStream. */
public class SampleStream {
}
