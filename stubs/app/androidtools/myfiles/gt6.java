package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads loading state. */
public class gt6 {
}
