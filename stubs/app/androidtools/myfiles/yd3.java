package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads click handler. */
public class yd3 {
}
