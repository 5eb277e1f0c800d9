/*
 * Abstract subclass that passes all five constructor arguments unchanged to ReferenceBase.
 */
package app.androidtools.myfiles;

public abstract class ReflectiveBase extends ReferenceBase {
   public ReflectiveBase(Object target, Class type, String name, String descriptor, int flags) {
      super(target, type, name, descriptor, flags);
   }
}
