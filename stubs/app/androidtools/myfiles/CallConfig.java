package app.androidtools.myfiles;

/** Stand-in for the configuration of an ads call. */
public class CallConfig {
}
