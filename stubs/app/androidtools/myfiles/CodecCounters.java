package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's DecoderCounters. */
public class CodecCounters {
}
