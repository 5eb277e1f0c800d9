package app.androidtools.myfiles;

/** Stand-in for the source of an ads request configuration. */
public class ConfigSource {
}
