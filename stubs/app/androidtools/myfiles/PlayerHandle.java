package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Player. */
public class PlayerHandle {
}
