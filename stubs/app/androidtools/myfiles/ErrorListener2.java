package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's player error output. */
public interface ErrorListener2 {
    void onError(Exception error);
}
