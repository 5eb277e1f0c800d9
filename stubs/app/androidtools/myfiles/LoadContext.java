package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's LoadingInfo. */
public class LoadContext {
}
