package app.androidtools.myfiles;

/** Stand-in for the ads fetch callback. */
public interface FetchCallback {
}
