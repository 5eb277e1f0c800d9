package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's DecoderReuseEvaluation. */
public class ReuseEvaluation {
}
