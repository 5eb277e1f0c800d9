package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads response settings. */
public class gs6 {
}
