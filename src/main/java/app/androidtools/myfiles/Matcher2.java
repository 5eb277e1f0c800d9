/*
 * Contract that tests an update event with its context and resolves them to a file handle.
 */
package app.androidtools.myfiles;

public interface Matcher2 {
   boolean accepts(UpdateEvent event, UpdateContext context);

   FileHandle2 resolve(UpdateEvent event, UpdateContext context);
}
