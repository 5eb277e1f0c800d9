/*
 * Callback contract for reporting a failure with a message, optionally with progress.
 */
package app.androidtools.myfiles;

public interface ErrorListener {
   void reportError(Throwable error, String message);

   void reportErrorWithProgress(Throwable error, String message, float progress);
}
