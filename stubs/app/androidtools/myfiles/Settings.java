package app.androidtools.myfiles;

/** Stand-in for the settings of an ads session. */
public class Settings {
}
