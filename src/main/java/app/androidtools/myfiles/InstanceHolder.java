/*
 * Keeps one eagerly created HeldInstance shared by every caller of getInstance.
 */
package app.androidtools.myfiles;

public abstract class InstanceHolder {
   public static final HeldInstance instance = new HeldInstance();

   public static HeldInstance getInstance() {
      return instance;
   }
}
