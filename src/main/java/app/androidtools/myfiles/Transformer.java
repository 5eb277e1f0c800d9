/*
 * Single-method hook that maps a MediaTransform input to a result.
 */
package app.androidtools.myfiles;

public interface Transformer {
    MediaTransform transform(MediaTransform input);
}
