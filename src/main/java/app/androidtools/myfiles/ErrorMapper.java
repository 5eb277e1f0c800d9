/*
 * Takes a Throwable and returns a Throwable to use in its place.
 */
package app.androidtools.myfiles;

public interface ErrorMapper {
  Throwable mapError(Throwable throwable);
}
