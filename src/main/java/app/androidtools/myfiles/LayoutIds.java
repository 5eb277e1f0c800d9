/*
 * Holds one compile-time integer constant for other code to reference.
 */
package app.androidtools.myfiles;

public abstract class LayoutIds {
   public static final int layoutId = 2130903373;
}
