package app.androidtools.myfiles;

/**
 * Abstract base with no members.
 */
public abstract class BaseEntry {}
