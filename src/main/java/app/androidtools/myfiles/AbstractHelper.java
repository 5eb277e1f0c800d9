/*
 * Declares an empty abstract base type with no members and no behavior.
 */
package app.androidtools.myfiles;

public abstract class AbstractHelper {
}
