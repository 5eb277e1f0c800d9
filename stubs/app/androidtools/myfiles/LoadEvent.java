package app.androidtools.myfiles;

/** Stand-in for an ads load event. */
public class LoadEvent {
}
