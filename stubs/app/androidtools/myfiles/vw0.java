package app.androidtools.myfiles;

/** Stand-in, under its minified name, for an ads predicate. */
public class vw0 {
}
