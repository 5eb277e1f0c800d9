package app.androidtools.myfiles;

/** Stand-in, under its minified name, for an ads web view listener. */
public class a43 {
}
