package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads adapter. */
public class s54 {
}
