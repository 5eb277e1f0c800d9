/*
 * Empty abstract class with no members; it can only be subclassed.
 */
package app.androidtools.myfiles;

public abstract class BaseMarker {
}
