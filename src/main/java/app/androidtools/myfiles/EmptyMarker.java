package app.androidtools.myfiles;

/**
 * Interface with no members.
 */
public interface EmptyMarker {}
