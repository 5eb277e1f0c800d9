/*
 * Captures an owner and a code; calling it passes both, with the fixed value 5, to
 * ActionOwner.handle and returns null.
 */
package app.androidtools.myfiles;

public final class DeferredAction implements Action {
   public final int code;
   public final ActionOwner owner;

   public DeferredAction(ActionOwner owner, int code, int variant) {
      this.owner = owner;
      this.code = code;
   }

   @Override
   public final Object call() {
      ActionOwner.handle(this.owner, this.code, 5);
      return null;
   }
}
