package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads settings of a component. */
public class iq1 {
}
