package app.androidtools.myfiles;

/** Stand-in for the ads callback of an overlay launch. */
public class LaunchCallback {
}
