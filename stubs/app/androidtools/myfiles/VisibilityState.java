package app.androidtools.myfiles;

/** Stand-in for the ads visibility states. */
public enum VisibilityState {
    VISIBLE, NOT_VISIBLE
}
