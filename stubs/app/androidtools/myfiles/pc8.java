package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads service that ServiceHolder2 holds. */
public class pc8 {
}
