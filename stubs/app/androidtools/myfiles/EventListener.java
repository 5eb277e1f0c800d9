package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Player.EventListener. */
public interface EventListener {
}
