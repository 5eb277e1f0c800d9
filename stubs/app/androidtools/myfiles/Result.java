package app.androidtools.myfiles;

/** Stand-in for an ads result. */
public class Result {
}
