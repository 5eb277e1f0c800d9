package app.androidtools.myfiles;

/** Stand-in for the body of an ads request. */
public class RequestBody {
}
