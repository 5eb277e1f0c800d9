package app.androidtools.myfiles;

/** Stand-in, under its minified name, for an ads singleton that InstanceHolder2 holds. */
public class cg2 {
}
