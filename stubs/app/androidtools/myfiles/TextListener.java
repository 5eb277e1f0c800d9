package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's TextOutput. */
public interface TextListener {
}
