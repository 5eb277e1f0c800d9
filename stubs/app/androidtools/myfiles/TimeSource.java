package app.androidtools.myfiles;

/** Stand-in for the ads clock. */
public class TimeSource {
}
