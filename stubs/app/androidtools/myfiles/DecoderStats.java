package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's DecoderCounters as enabled. */
public class DecoderStats {
}
