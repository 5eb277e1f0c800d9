package app.androidtools.myfiles;

/** Stand-in for the ads request builder. */
public class RequestBuilder {
}
