package app.androidtools.myfiles;

/** Stand-in for the context of an ads update. */
public class UpdateContext {
}
