package app.androidtools.myfiles;

/** Stand-in for a part of an ads request configuration. */
public class FallbackConfig {
}
