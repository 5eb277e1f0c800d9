package app.androidtools.myfiles;

/** Stand-in for the ads overlay listener. */
public class OverlayListener {
}
