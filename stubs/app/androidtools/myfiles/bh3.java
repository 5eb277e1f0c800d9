package app.androidtools.myfiles;

/** Stand-in, under its minified name, for an ads web view callback. */
public class bh3 {
}
