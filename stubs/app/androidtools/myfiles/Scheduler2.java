package app.androidtools.myfiles;

/** Stand-in for the ads listening executor. */
public class Scheduler2 {
}
