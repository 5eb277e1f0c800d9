package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads web view's settings. */
public class a03 {
}
