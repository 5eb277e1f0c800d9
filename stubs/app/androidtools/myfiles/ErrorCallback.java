package app.androidtools.myfiles;

/** Stand-in for the ads error callback. */
public interface ErrorCallback {
    void handle();
}
