/*
 * Keeps one eagerly created HeldService shared by every caller of getInstance.
 */
package app.androidtools.myfiles;

public abstract class ServiceHolder {
   public static final HeldService instance = new HeldService();

   public static HeldService getInstance() {
      return instance;
   }
}
