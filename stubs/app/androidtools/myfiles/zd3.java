package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads touch handler. */
public class zd3 {
}
