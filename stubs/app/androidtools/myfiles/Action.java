package app.androidtools.myfiles;

/** Stand-in for the ads deferred action. */
public interface Action {
    Object call();
}
