package app.androidtools.myfiles;

/** Stand-in for a media item that a Transformer changes. */
public class MediaTransform {
}
