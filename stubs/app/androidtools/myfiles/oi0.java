package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads future that a Scheduler2 gives. */
public class oi0 {
}
