package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads omid session. */
public class dh3 {
}
