package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads app state that a pipeline stage reads. */
public class yh6 {
}
