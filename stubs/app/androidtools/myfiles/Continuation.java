package app.androidtools.myfiles;

/** Stand-in for Kotlin's Continuation. */
public interface Continuation {
}
