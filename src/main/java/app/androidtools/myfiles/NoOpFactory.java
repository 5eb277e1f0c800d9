/*
 * Component factory whose create ignores its arguments and returns the shared
 * NoOpComponent.INSTANCE each time.
 */
package app.androidtools.myfiles;

public final class NoOpFactory implements ComponentFactory {
   public NoOpFactory(FactoryOwner owner) {
   }

   @Override
   public final Component create(ComponentContext context, String first, String second) {
      return NoOpComponent.INSTANCE;
   }
}
