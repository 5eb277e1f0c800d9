package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads root view. */
public class r53 {
}
