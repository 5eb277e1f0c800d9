package app.androidtools.myfiles;

/** Stand-in for the options of an ads request. */
public class RequestOptions {
}
