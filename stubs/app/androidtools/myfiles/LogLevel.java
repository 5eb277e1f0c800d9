package app.androidtools.myfiles;

/** Stand-in for SLF4J's Level. */
public enum LogLevel {
    TRACE, DEBUG, INFO, WARN, ERROR
}
