package app.androidtools.myfiles;

/** Stand-in for a step of a database transaction. */
public interface TransformStep {
    Object apply(Object input);
}
