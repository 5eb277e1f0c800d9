/*
 * Holds one compile-time integer constant for other code to reference.
 */
package app.androidtools.myfiles;

public abstract class DrawableIds {
   public static final int iconId = 2131231416;
}
