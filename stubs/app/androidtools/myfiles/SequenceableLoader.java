package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's SequenceableLoader. */
public interface SequenceableLoader {
}
