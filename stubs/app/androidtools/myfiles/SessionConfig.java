package app.androidtools.myfiles;

/** Stand-in for the configuration of an ads session. */
public class SessionConfig {
}
