package app.androidtools.myfiles;

/** Stand-in for the ads request extras. */
public class RequestExtras {
}
