package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's DecoderCounters as disabled. */
public class DecoderSummary {
}
