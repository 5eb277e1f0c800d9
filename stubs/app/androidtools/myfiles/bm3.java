package app.androidtools.myfiles;

/** Stand-in, under its minified name, for an ads GMSG handler. */
public class bm3 {
}
