package app.androidtools.myfiles;

/** Stand-in for the handle of an ads result. */
public class ResultHandle {
}
