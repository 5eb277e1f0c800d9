package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads web view controller. */
public class ud4 {
}
