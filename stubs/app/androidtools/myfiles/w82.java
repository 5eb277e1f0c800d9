package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads web view's loader. */
public class w82 {
}
