package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads response. */
public class ds6 {
}
