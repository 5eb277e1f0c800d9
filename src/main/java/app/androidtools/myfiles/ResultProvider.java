/*
 * Abstract supplier whose subclasses produce a FileHandle2 through createResult.
 */
package app.androidtools.myfiles;

public abstract class ResultProvider {
   public abstract FileHandle2 createResult();
}
